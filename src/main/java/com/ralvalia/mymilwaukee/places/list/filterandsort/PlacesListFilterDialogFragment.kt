/*
 * Shows a frameless dialog for sorting and filtering the places list, driven by its view model.
 * The view model's `filterTypes` fill `filterOptions`, the same list handed to `groupAdapter`.
 * Each view state then updates every group's items and summary, redrawing only groups whose items
 * changed. The toolbar close, the back key and a `DISMISS` event all close the dialog and call
 * `onDismiss`. Groups are expanded on every resume and on each `REFRESH` event.
 */
package com.ralvalia.mymilwaukee.places.list.filterandsort

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.DialogFragmentPlacesListFilterBinding
import com.ralvalia.mymilwaukee.filter.PlaceTypeFilterType
import com.ralvalia.mymilwaukee.filter.PlacesFilterRecentlyAdded
import com.ralvalia.mymilwaukee.filter.PlacesFilterSortBy
import filterevent.PlacesFilterViewEvent
import filtergroup.FilterGroupAdapter
import filtergroup.FilterItem
import filtergroup.FilterOption
import filtersummary.selectionSummary
import kotlinx.coroutines.launch
import navigation.arg
import onekey.base.filter.StickyHeadersLayoutManager
import onekey.base.ui.navigation.results.ResultKey
import app.results.ResultSource
import app.results.Results
import screen.ArgScreen
import screen.get
import ui.screen.ViewModelHost
import java.util.ArrayList

class PlacesListFilterDialogFragment(
    override val results: Results,
    viewModelSource: PlacesListFilterViewModel.Source,
) : ArgScreen<DialogFragmentPlacesListFilterBinding, ResultKey<Boolean>>(),
    ViewModelHost<DialogFragmentPlacesListFilterBinding, PlacesListFilterViewModel, PlacesListFilterViewModel.PlacesListFilterViewState>,
    ResultSource<Boolean> {

    /**
     * The view model is built through the source with this screen's `resultKey`, so the
     * `BUNDLE_KEY` argument must be set before `viewModel` is first read.
     */
    override val viewModel: PlacesListFilterViewModel by get(viewModelSource) { create(resultKey) }

    /**
     * The position of an option in this list sets its adapter rows, so `updateView` relies on the
     * order the view model supplied.
     */
    private val filterOptions = ArrayList<FilterOption>()

    val title get() = getString(R.string.main_title_filter)

    private val groupAdapter = FilterGroupAdapter(filterOptions)

    /**
     * Reached from the toolbar's navigation icon and from a `DISMISS` event, so the view model
     * hears `onDismiss` after either.
     */
    override fun dismiss() {
        super.dismiss()
        viewModel.onDismiss()
    }

    /** The device's back cancels the dialog without [dismiss]: it leaves as the toolbar's close does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onDismiss()
    }

    override fun onBindingInitialized() = viewBinding {
        toolBar.title = title
        toolBar.setNavigationOnClickListener { dismiss() }
        toolBar.inflateMenu(R.menu.filter_refresh_menu)
        // Any menu item clears the selections; returning true marks the click as handled.
        toolBar.setOnMenuItemClickListener {
            viewModel.onClear()
            true
        }
        rvFilters.layoutManager =
            StickyHeadersLayoutManager<FilterGroupAdapter>(requireContext())
        rvFilters.adapter = groupAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `STYLE_NO_FRAME` with the app theme draws the dialog without the frame a default dialog
        // adds.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onPrepareMenu(menu: Menu) {}
    override fun onMenuClosed(menu: Menu) {}

    override fun onResume() = super.onResume().also {
        // Runs after every resume, not just the first, so groups reopen each time the screen comes
        // back.
        coroutineScope.launch { showFilterGroups() }
    }

    override fun onViewModelInitialized() {
        viewModel.filterEvent.observe(this) { event ->
            when (event) {
                PlacesFilterViewEvent.DISMISS -> dismiss()
                PlacesFilterViewEvent.REFRESH -> showFilterGroups()
                else -> Unit
            }
        }
        // The list is refilled in place, so the object given to `groupAdapter` stays the same;
        // nothing is redrawn here until the next state or refresh.
        observe(viewModel.filterTypes) { types ->
            filterOptions.clear()
            filterOptions.addAll(types)
        }
    }

    override fun DialogFragmentPlacesListFilterBinding.updateView(viewState: PlacesListFilterViewModel.PlacesListFilterViewState) {
        // Options of any other type match no branch and are left as they are.
        filterOptions.forEachIndexed { i, filter ->
            when (filter) {
                is PlacesFilterSortBy -> updateFilterGroup(i, viewState.sorting)
                is PlaceTypeFilterType -> updateFilterGroup(i, viewState.filter)
                is PlacesFilterRecentlyAdded -> updateFilterGroup(i, viewState.recentlyAddeds)
            }
        }
        // The button text shows the result count from the current state.
        btnSeeResults.text =
            getString(R.string.filter_see_results, viewState.count)
    }

    override fun DialogFragmentPlacesListFilterBinding.addViewListeners() {
        btnSeeResults.setOnClickListener {
            viewModel.onSeeResultsClicked()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ): DialogFragmentPlacesListFilterBinding =
        DialogFragmentPlacesListFilterBinding.inflate(inflater, parent, attachToRoot)

    override val resultKey: ResultKey<Boolean> by arg(BUNDLE_KEY)

    // Each group takes two adapter rows: its header and its content.
    private fun updateFilterGroup(index: Int, filterGroup: List<FilterItem>) {
        // Equal items return early, so an unchanged state causes no redraw. For index 1 the
        // changed rows are 2 and 3. The summary is built only from checked items.
        filterOptions[index].apply {
            if (data == filterGroup)
                return
            data = filterGroup
            value = selectionSummary(activity, filterGroup.filter { it.isChecked })
            groupAdapter.notifyItemRangeChanged(index * 2, 2)
        }
    }

    private fun showFilterGroups() {
        filterOptions.forEach {
            it.isExpanded = true
        }

        // Expanding changes every group, so the whole adapter is redrawn rather than a range.
        groupAdapter.notifyDataSetChanged()
    }
}
