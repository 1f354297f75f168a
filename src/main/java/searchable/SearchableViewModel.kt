package searchable

import app.coroutines.CoroutineScope2
import app.results.Results
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableSummary
import onekey.base.searchable.SearchableParams
import onekey.base.ui.navigation.results.ResultKey

/**
 * The searchable list's view model in the form that the person and place pickers extend: opened
 * with its params, it hands a picked row's key back to the opening screen under the params' result
 * key.
 */
abstract class SearchableViewModel<T, F : Any, U : SearchableSummary, S : SearchableViewModel<T, F, U, S>.ViewState>(
    coroutineScope: CoroutineScope2
) : com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableViewModel<T, F, U, S>(coroutineScope) {

    open inner class ViewState : SearchableViewState()

    abstract val resultKey: ResultKey<F>?

    /** Where the opening screen reads the pick. */
    abstract val screenResults: Results

    fun initialize(params: SearchableParams) = parseParams(params)

    /** [initialize], under the name that the place picker calls. */
    fun bindParams(params: SearchableParams) = initialize(params)

    override fun onSelected(summary: U) {
        if (!managingSearchables) resultKey?.let { screenResults.setResult(it, keyProperty(summary)) }
        super.onSelected(summary)
    }
}
