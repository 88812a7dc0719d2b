/*
 * One static method that walks the text in steps of width and puts the separator before every
 * block except the first.
 */
package helper;

/**
 * Splits a code into groups of a fixed width joined by a separator, so long serial and version
 * codes read in blocks: pad("ABCDEFGHIJ", 4, " ") gives "ABCD EFGH IJ". Null gives "".
 */
public final class StringPadder {

    private StringPadder() {
    }

    public static String pad(String text, int width, String separator) {
        if (text == null) return "";
        // A width of 0 or less leaves the text unchanged.
        if (width <= 0) return text;
        // Capacity is sized for the text plus about one separator per block.
        StringBuilder sb = new StringBuilder(text.length() + text.length() / width * separator.length());
        for (int i = 0; i < text.length(); i += width) {
            if (i > 0) sb.append(separator);
            // The last block may be shorter, so pad("ABCD", 4, "-") gives "ABCD" with no
            // separator.
            sb.append(text, i, Math.min(text.length(), i + width));
        }
        return sb.toString();
    }
}
