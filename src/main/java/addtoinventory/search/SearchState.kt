/*
 * The three states the search screen shows: idle, no matches, or the matched products.
 */
package addtoinventory.search

import app.productsearch.ProductSearch

sealed interface SearchState {
    object IdleState : SearchState
    object EmptyResults : SearchState
    data class SearchResults(val items: List<ProductSearch> = listOf()) : SearchState
}
