package com.ralvalia.mymilwaukee.itemdetail.searchable

import app.core.Result
import app.coroutines.CoroutineScope2
import app.results.Results
import kotlinx.coroutines.launch
import onekey.base.searchable.SearchableParams
import onekey.base.ui.navigation.results.ResultKey

/** A named row of a searchable list, picked by its id. */
data class NamedSummary(val name: String, val id: Long) : SearchableSummary

/**
 * A searchable list of named items: a screen that picks one gets its id under the params' result
 * key; the list's own screen manages them (managing mode), showing what a change was refused for.
 */
abstract class SearchableListViewModel<T>(
    coroutineScope: CoroutineScope2,
    override val screenResults: Results,
    override val navigation: SearchableNavigation,
    private val managingTitle: Int,
    private val pickingTitle: Int,
) : searchable.SearchableViewModel<T, Long, NamedSummary, SearchableListViewModel<T>.ListViewState>(coroutineScope) {

    inner class ListViewState : ViewState() {
        private val errorMessageState = ObservableViewState<String?>(null)
        var errorMessage: String? by errorMessageState
    }

    override val viewState = ListViewState()

    /** The list's view models are built without their params, which the screen hands on. */
    final override var resultKey: ResultKey<Long>? = null
        private set

    val titleRes: Int get() = if (managingSearchables) managingTitle else pickingTitle

    override fun initialize(params: SearchableParams) {
        super.initialize(params)
        resultKey = params.resultKey
    }

    override fun setTitle() {
        viewState.title = titleRes
    }

    override suspend fun toSummaryList(list: List<T>) = list.map { toSummary(it) }

    override fun keyProperty(summary: NamedSummary) = summary.id

    override suspend fun setUpSearch(list: List<NamedSummary>) = list.forEach { amortize(it.name, it) }

    override fun onNavigateBack() = sendViewEffect(getClosingNavigationType())

    /** Adds the item named [name] (trimmed). */
    abstract fun onAdd(name: String): Any

    /** Runs a change; once it is stored the list reloads, else what refused it shows. */
    protected fun change(block: suspend () -> Result<*>) = launch {
        val result = block()
        viewState.errorMessage = when (result) {
            is Result.Success -> null
            is Result.Error -> result.errorMessage
            is Result.Failure -> result.errorMessage
        }
        if (result is Result.Success) prepareData().join()
    }
}
