package app.division

import app.core.Result
import app.coroutines.CoroutineScope2
import app.divisions.data.DivisionEntity
import app.divisions.data.DivisionRepository
import app.results.Results
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableNavigation
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableSummary
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableViewModel
import kotlinx.coroutines.launch
import onekey.base.searchable.SearchableParams
import onekey.base.ui.navigation.results.ResultKey

/** A division as a row of the searchable division list. */
data class DivisionSummary(val name: String, val id: Long) : SearchableSummary

/**
 * The account's divisions, searchable: a screen that picks one reports its id under the params'
 * result key; the main screen's list manages them (adds and deletes).
 */
class DivisionListViewModel(
    coroutineScope: CoroutineScope2,
    private val divisions: DivisionRepository,
    private val screenResults: Results,
    override val navigation: SearchableNavigation,
) : SearchableViewModel<DivisionEntity, Long, DivisionSummary, DivisionListViewModel.DivisionListViewState>(coroutineScope) {

    inner class DivisionListViewState : SearchableViewState() {
        private val errorMessageState = ObservableViewState<String?>(null)
        var errorMessage: String? by errorMessageState
    }

    override val viewState = DivisionListViewState()

    private var resultKey: ResultKey<Long>? = null

    fun initialize(params: SearchableParams) {
        parseParams(params)
        resultKey = params.resultKey
    }

    override fun setTitle() {
        viewState.title = if (managingSearchables) R.string.divisions else R.string.division
    }

    override suspend fun gatherAll(): List<DivisionEntity> = divisions.getAllDivisions().await().orEmpty()

    override suspend fun sort(list: List<DivisionEntity>) = list.sortedBy { it.divisionName.lowercase() }

    override suspend fun toSummaryList(list: List<DivisionEntity>) = list.map { toSummary(it) }

    override suspend fun toSummary(element: DivisionEntity) = DivisionSummary(element.divisionName, element.divisionId)

    override fun keyProperty(summary: DivisionSummary) = summary.id

    override suspend fun setUpSearch(list: List<DivisionSummary>) = list.forEach { amortize(it.name, it) }

    override fun onNavigateBack() = sendViewEffect(getClosingNavigationType())

    /** Picking: the division's id goes back under the result key, then the list closes. */
    fun onPicked(summary: DivisionSummary) {
        resultKey?.let { screenResults.setResult(it, summary.id) }
        onSelected(summary)
    }

    /** A row's options in managing mode: the division is deleted, then the list reloads. */
    override fun <T> onMoreOptionsClicked(item: T) {
        val summary = item as? DivisionSummary ?: return
        launch {
            showOutcome(divisions.deleteDivision(DivisionEntity(summary.id, summary.name), false).await())
        }
    }

    fun onAddDivision(name: String) = launch {
        showOutcome(divisions.addDivision(name.trim()).await())
    }

    private suspend fun showOutcome(result: Result<DivisionEntity>) {
        viewState.errorMessage = when (result) {
            is Result.Success -> null
            is Result.Error -> result.errorMessage
            is Result.Failure -> result.errorMessage
        }
        if (result is Result.Success) prepareData().join()
    }

}
