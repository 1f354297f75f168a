/*
 * Three fixed layout states, each answering five visibility flags for the places list; EmptyState
 * is the only one that shows the empty hint.
 */
package places.list

sealed class ListState {
  abstract fun showsEmptyHint(): Boolean
  abstract fun showsFilterHint(): Boolean
  abstract fun showsSearchHint(): Boolean
  abstract fun showsFilteredItems(): Boolean
  abstract fun showsItems(): Boolean

  object EmptyState : ListState() {
    override fun showsEmptyHint() = true
    override fun showsFilterHint() = false
    override fun showsSearchHint() = false
    override fun showsFilteredItems() = false
    override fun showsItems() = false
  }

  object ItemsState : ListState() {
    override fun showsEmptyHint() = false
    override fun showsFilterHint() = true
    override fun showsSearchHint() = false
    override fun showsFilteredItems() = true
    override fun showsItems() = true
  }

  /**
   * Chosen when filters or a search are set but no place matches: both hints show, and showsItems
   * stays true while showsFilteredItems is false.
   */
  object FilteredEmptyState : ListState() {
    override fun showsEmptyHint() = false
    override fun showsFilterHint() = true
    override fun showsSearchHint() = true
    override fun showsFilteredItems() = false
    override fun showsItems() = true
  }
}
