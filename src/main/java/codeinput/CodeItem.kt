package codeinput

/**
 * One cell of the SMS code input: the digit typed into it (empty while none) and whether it is
 * the cell that shows the cursor.
 */
data class CodeItem(var text: String, var selected: Boolean)
