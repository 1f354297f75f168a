/*
 * Shows a full-screen filter dialog listing ten filter groups in a RecyclerView and keeps each
 * group's options and summary in step with the view model's filter state. Once the view model is
 * ready, onViewModelInitialized fills the group list that the adapter shares. Each updateView then
 * matches groups by their Filter and redraws only the groups whose options changed. Closing by the
 * toolbar, by back or by a DISMISS event ends in the view model's onDismiss, and the See results
 * button shows the state's count.
 */
package com.ralvalia.mymilwaukee.inventorylist.filter

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.callbacks.CategoriesFilterCallback
import app.ui.callbacks.DivisionsFilterCallback
import app.ui.callbacks.GroupingFilterCallback
import app.ui.callbacks.KitsFilterCallback
import app.ui.callbacks.ManufacturersFilterCallback
import app.ui.callbacks.OrderingFilterCallback
import app.ui.callbacks.PersonsFilterCallback
import app.ui.callbacks.PlacesFilterCallback
import app.ui.callbacks.RecentlyAddedFilterCallback
import app.ui.callbacks.StatusFilterCallback
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.DialogFragmentPeopleListFilterBinding
import events.FilterEvent
import filtergroup.FilterGroupAdapter
import filtergroup.FilterItem
import filtersummary.selectionSummary
import onekey.base.filter.StickyHeadersLayoutManager
import rolepermissions.RolePermissions
import screen.ViewBindingFragment
import ui.screen.ViewModelHost
import java.util.ArrayList

/**
 * The inventory filters' dialog (the inventory list's and the transfer list's), in the form of the
 * places filter: a group a filter of the view model, each handing its picks on through its
 * callback (OrderingFilterCallback, GroupingFilterCallback, PlacesFilterCallback, ...), in the view state's order, See results and a clear button. A
 * subclass gives the view model. [accountPermissions] is what its callers hand it; no group in the
 * build asks it anything.
 */
abstract class BaseListFilterDialogFragment<out VM : BaseInventoryListFilterViewModel>(
    accountPermissions: RolePermissions,
) : ViewBindingFragment<DialogFragmentPeopleListFilterBinding>(),
    ViewModelHost<DialogFragmentPeopleListFilterBinding, BaseInventoryListFilterViewModel, BaseInventoryListFilterViewModel.FilterViewState> {

    /**
     * Each subclass supplies the concrete view model, while the host interface sees it as
     * BaseInventoryListFilterViewModel.
     */
    abstract override val viewModel: VM

    /** The adapter holds this list, so it is changed in place only. */
    private val filterOptions = ArrayList<InventoryListFilterGroup>()

    private val groupAdapter = FilterGroupAdapter(filterOptions)

    override fun dismiss() {
        super.dismiss()
        // onDismiss follows every dismiss here, including the one that the view model's own
        // DISMISS event triggers.
        viewModel.onDismiss()
    }

    /** The device's back cancels the dialog without [dismiss]: it leaves as the toolbar's close does. */
    override fun onCancel(dialog: DialogInterface) {
        // Back and outside taps cancel without calling dismiss, so onDismiss is called here as
        // well.
        super.onCancel(dialog)
        viewModel.onDismiss()
    }

    override fun onBindingInitialized() = viewBinding {
        toolBar.title = getString(R.string.main_title_filter)
        toolBar.setNavigationOnClickListener { dismiss() }
        toolBar.inflateMenu(R.menu.filter_refresh_menu)
        // Any item of filter_refresh_menu clears all filters, and returning true marks the click
        // as handled.
        toolBar.setOnMenuItemClickListener {
            viewModel.onClear()
            true
        }
        rvFilters.layoutManager = StickyHeadersLayoutManager<FilterGroupAdapter>(requireContext())
        rvFilters.adapter = groupAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the dialog's own frame and title, and the dialog takes the app's
        // theme.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onViewModelInitialized() {
        // The observer uses the fragment as its lifecycle owner, so events arrive until the
        // fragment is destroyed, not only while its view lives.
        viewModel.filterEvent.observe(this) { event ->
            if (event == FilterEvent.DISMISS) dismiss()
        }
        // The list is cleared first, so a repeated call rebuilds the ten groups instead of
        // appending duplicates. The order of the adds fixes each group's rows, and
        // updateFilterGroup's index arithmetic depends on it.
        filterOptions.clear()
        filterOptions.add(InventoryListFilterGroup(Filter.ORDERING, getString(R.string.filter_sort_by), OrderingFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.GROUPING, getString(R.string.filter_group_by), GroupingFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.RECENTLY_ADDED, getString(R.string.filter_recently_added), RecentlyAddedFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.PLACES, getString(R.string.filter_place), PlacesFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.CATEGORIES, getString(R.string.main_categories), CategoriesFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.DIVISIONS, getString(R.string.main_divisions), DivisionsFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.PERSONS, getString(R.string.filter_person), PersonsFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.MANUFACTURERS, getString(R.string.main_manufacturers), ManufacturersFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.STATUSES, getString(R.string.status), StatusFilterCallback(this)))
        filterOptions.add(InventoryListFilterGroup(Filter.KITS, getString(R.string.main_kits), KitsFilterCallback(this)))
        // A full refresh is used because the whole list was replaced in place.
        groupAdapter.notifyDataSetChanged()
    }

    override fun DialogFragmentPeopleListFilterBinding.updateView(viewState: BaseInventoryListFilterViewModel.FilterViewState) {
        // Indices follow filterOptions, so a group's rows are found from its position in this
        // list, not from its Filter value.
        filterOptions.forEachIndexed { i, group ->
            when (group.filter) {
                Filter.ORDERING -> updateFilterGroup(i, viewState.ordering)
                Filter.GROUPING -> updateFilterGroup(i, viewState.grouping)
                Filter.PLACES -> updateFilterGroup(i, viewState.places)
                Filter.PERSONS -> updateFilterGroup(i, viewState.persons)
                Filter.RECENTLY_ADDED -> updateFilterGroup(i, viewState.recentlyAddeds)
                Filter.CATEGORIES -> updateFilterGroup(i, viewState.categories)
                Filter.DIVISIONS -> updateFilterGroup(i, viewState.divisions)
                Filter.MANUFACTURERS -> updateFilterGroup(i, viewState.manufacturers)
                Filter.STATUSES -> updateFilterGroup(i, viewState.statuses)
                Filter.KITS -> updateFilterGroup(i, viewState.kits)
            }
        }
        // count fills the format argument of filter_see_results. For example, a count of 12 puts
        // 12 in that string.
        btnSeeResults.text = getString(R.string.filter_see_results, viewState.count)
    }

    override fun DialogFragmentPeopleListFilterBinding.addViewListeners() {
        btnSeeResults.setOnClickListener { viewModel.onSeeResultsClicked() }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        DialogFragmentPeopleListFilterBinding.inflate(inflater, parent, attachToRoot)

    // Each group takes two adapter rows: its header and its options.
    private fun updateFilterGroup(index: Int, filterGroup: List<FilterItem>) {
        // For example, the group at index 3 (places) owns rows 6 and 7, so
        // notifyItemRangeChanged(6, 2) redraws its header and options.
        filterOptions[index].apply {
            // An equal list, by FilterItem's equals, counts as no change, so nothing is reassigned
            // or redrawn.
            if (data == filterGroup) return
            data = filterGroup
            // The summary is built from the checked items only; when none are checked, it gets an
            // empty list.
            value = selectionSummary(activity, filterGroup.filter { it.isChecked })
            groupAdapter.notifyItemRangeChanged(index * 2, 2)
        }
    }
}
