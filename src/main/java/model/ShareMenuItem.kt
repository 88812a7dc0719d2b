package model

/**
 * One entry of the share menu: its icon address, its title and what a tap on it does (given the
 * entry's position).
 */
class ShareMenuItem(
    val icon: String?,
    val title: String?,
    val onClick: (Int) -> Unit
)
