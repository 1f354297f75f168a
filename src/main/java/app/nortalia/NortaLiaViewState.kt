/*
 * Immutable screen state whose defaults mean a hidden card, Done disabled and no item.
 */
package app.nortalia

data class NortaLiaViewState(
    val isDoneEnabled: Boolean = false,
    val cardVisible: Boolean = false,
    val itemDescription: String = "",
    val itemUrl: String = "",
    val modelNumber: String = "",
    val itemId: Int? = null
)
