/*
 * Backs a searchable list of places from which the user picks one as a screen result. The base
 * view model drives the steps: places are loaded from the repository, sorted by name and mapped to
 * summaries keyed by id, and each summary is registered for search under its name. The
 * more-options menu on a summary does one of two things. It either opens the place for editing, if
 * the account may export data, or writes a select or deselect value under the result key and
 * closes the screen.
 */
package app.places.search

import androidx.lifecycle.ViewModelProvider
import app.R
import app.dialog.singleselect.SingleSelectConfig
import app.nav.core.NavigationEffects
import app.places.local.PlaceSummary
import app.places.local.PlacesRepository
import app.results.Results
import app.util.CoroutineScope2
import app.util.SqlText
import searchable.SearchableViewModel as BaseViewModel
import app.viewmodel.ViewModelFactoryBase
import onekey.base.searchable.SearchableParams
import onekey.base.ui.dialog.dialogconfig.SelectOption
import onekey.places.data.PlaceImpl
import rolepermissions.RolePermissions

class SearchablePlaceViewModel(
    coroutineScope: CoroutineScope2,
    private val places: PlacesRepository,
    private val accountPermissions: RolePermissions,
    override val navigation: SearchablePlaceNavigation,
    override val screenResults: Results,
    params: SearchableParams,
) : BaseViewModel<PlaceImpl, Long, PlaceSummary, SearchablePlaceViewModel.ViewState>(coroutineScope) {
    override val resultKey = params.resultKey
    override val viewState = ViewState()
    init { bindParams(params) }

    override fun onNavigateBack() = sendViewEffect(getClosingNavigationType())

    /**
     * Awaits the repository's place list; a null list yields an empty one and null entries are
     * dropped.
     */
    override suspend fun gatherAll() = places.getAllPlaces().await().orEmpty().filterNotNull()

    override fun keyProperty(summary: PlaceSummary) = summary.id

    interface ParamsFactory : ViewModelFactoryBase<SearchablePlaceViewModel> {
        fun create(params: SearchableParams): ViewModelProvider.Factory
    }

    /**
     * The place id is widened to Long to match the view model's key type, and the third summary
     * field is left null.
     */
    override suspend fun toSummary(observable: PlaceImpl) = PlaceSummary(observable.name, observable.id.toLong(), null)

    override fun <T> onMoreOptionsClicked(summary: T) {
        // A click on anything other than a PlaceSummary does nothing.
        val observable = summary as? PlaceSummary ?: return
        // The edit choice is at index 0 when nothing is selected and at index 1 otherwise,
        // matching the reversed menu built below; any other index is the select or deselect
        // choice.
        val optionSelected: (Int) -> Unit = { item ->
            when (item) {
                (if (selectedId == null) 0 else 1) -> {
                    when {
                        // Editing needs canExportData; without it only the insufficient-access
                        // dialog is shown.
                        accountPermissions.canExportData() -> sendViewEffect(navigation.toEditPlace(observable.id, true))
                        else -> showInsufficientAccessDialog()
                    }
                }
                else -> resultKey?.let {
                    // Tapping the already-selected place sends -1 to clear the selection: with
                    // place 5 selected, tapping 5 sends -1 and tapping 7 sends 7. The screen
                    // closes afterwards even when there is no result key.
                    val selected = selectedId
                    val value = when (selected) {
                        observable.id -> -1L
                        else -> observable.id
                    }
                    screenResults.setResult(it, value)
                }.also { sendViewEffect(getClosingNavigationType()) }
            }
        }
        // The menu starts with the default option. When a place is selected, one more entry is
        // added: selectedText if this summary is the selected place, otherwise unselectedText,
        // each falling back to result_selected.
        val messages = arrayListOf(SelectOption(null, R.string.sort_default_option))
        val selected = selectedId
        selected?.let {
            val isDeselect = observable.id == it
            messages += when {
                isDeselect -> SelectOption(null, selectedText ?: R.string.result_selected)
                else -> SelectOption(null, unselectedText ?: R.string.result_selected)
            }
        }
        // Reversing puts the select or deselect entry first, so a selection gives
        // [select/deselect, default] and no selection gives only [default].
        messages.reverse()
        val options = messages.toTypedArray()
        val config =
            SingleSelectConfig.SelectOptionArraySelection(
                options,
                optionSelected,
                true,
            )
        sendViewEffect(NavigationEffects.showDialog(null, config, 3))
    }

    override suspend fun setUpSearch(data: List<PlaceSummary>) =
        data.forEach {
            // Each summary is registered with the search under its name through amortize.
            amortize(it.name, it)
        }

    /**
     * Places are ordered by name using the SqlText comparator, adapted to PlaceImpl by
     * PlaceNameComparator.
     */
    override suspend fun sort(list: List<PlaceImpl>) =
        list.sortedWith(PlaceNameComparator(SqlText.comparator()))

    class PlaceNameComparator(private val comparator: Comparator<String>) : Comparator<PlaceImpl> {
        override fun compare(o1: PlaceImpl, o2: PlaceImpl) =
            comparator.compare(o1.name, o2.name)
    }

    override suspend fun toSummaryList(list: List<PlaceImpl>) =
        list.map { toSummary(it) }

    /**
     * Adds nothing to the base view state and only gives the base class its concrete state type.
     */
    inner class ViewState : BaseViewModel<PlaceImpl, Long, PlaceSummary, SearchablePlaceViewModel.ViewState>.ViewState()
}
