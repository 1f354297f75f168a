/*
 * Holds one category row's display data and orders summaries by name only, so id and the three
 * flags play no part in sorting.
 */
package app.category

import app.sorting.SortableItem
import app.util.text.compare

data class CategorySummary(
  val name: String,
  val id: Long,
  val indentVisible: Boolean,
  val showMoreOptions: Boolean,
  val isSubCategory: Boolean
) : SortableItem {
  override fun compareTo(other: SortableItem): Int {
    val otherItem = (other as? CategorySummary)
    // Comparing with any other kind of SortableItem returns -1, which ranks this summary before
    // that item.
    return if (otherItem != null) {
      name.compare(otherItem.name)
    } else -1
  }
}
