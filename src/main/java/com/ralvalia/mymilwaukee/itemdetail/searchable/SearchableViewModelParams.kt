/*
 * Declares optional searchable-screen inputs: management mode, a delegate response, a selected id
 * and two text resource ids.
 */
package com.ralvalia.mymilwaukee.itemdetail.searchable

import app.nav.core.DelegateResponse

interface SearchableViewModelParams {
    val managingSearchables: Boolean?
    val delegateResponse: DelegateResponse<*>?
    val selectedId: Long?
    val selectedText: Int?
    val unselectedText: Int?
}
