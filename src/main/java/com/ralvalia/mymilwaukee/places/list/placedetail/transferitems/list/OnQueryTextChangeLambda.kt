/*
 * Pushes a new search query into the stored filter options and view state.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

class OnQueryTextChangeLambda(
    private val text: String,
    private val model: TransferInventoryItemsListViewModel
) {

    operator fun invoke() {

        // The comparison uses trimmed text, so whitespace-only edits do nothing. The filter stores
        // trimmed text, while the view state keeps the raw text.
        if (text.trim() != model.filterOptionsRepo.filterOptions().queryString){
            model.filterOptionsRepo.updateFilterOptions(model.filterOptionsRepo.filterOptions().copy(queryString = text.trim()))
            model.viewState.queryString = text
        }
    }
}
