/*
 * Screen state holding one search state, which starts idle until a search completes.
 */
package addtoinventory.search

data class AddToInventoryProductSearchViewState(
    val searchState: SearchState = SearchState.IdleState
)
