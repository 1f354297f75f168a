/*
 * Holds one item's id and its optional single and dual order values.
 */
package app.itemconfig

data class ItemDetailConfigEntity(
    val id: String,
    val singleOrder: Int?,
    val dualOrder: Int?
)
