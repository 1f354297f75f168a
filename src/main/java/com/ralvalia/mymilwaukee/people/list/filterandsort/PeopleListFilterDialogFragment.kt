/*
 * A full-screen dialog that shows the people-list filter and sort groups in a sticky-header list,
 * and acts as a result source for a ResultKey<Boolean> read from its arguments. The view model is
 * built lazily from the injected Source using that key. Its filterTypes fill the filterOptions
 * list that the adapter also holds. Each later view state refreshes the data and summary of the
 * matching group and the count on the results button. Closing from the toolbar, the results button
 * or a DISMISS event all goes through dismiss(), which also tells the view model.
 */
package com.ralvalia.mymilwaukee.people.list.filterandsort

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import app.results.ResultSource
import app.results.Results
import app.util.NotificationMapper
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.DialogFragmentPeopleListFilterBinding
import com.ralvalia.mymilwaukee.filter.PeopleFilterActions
import com.ralvalia.mymilwaukee.filter.PeopleFilterAppUsage
import com.ralvalia.mymilwaukee.filter.PeopleFilterDivision
import com.ralvalia.mymilwaukee.filter.PeopleFilterGroupBy
import com.ralvalia.mymilwaukee.filter.PeopleFilterMemberStatus
import com.ralvalia.mymilwaukee.filter.PeopleFilterPlace
import com.ralvalia.mymilwaukee.filter.PeopleFilterRecentlyAdded
import com.ralvalia.mymilwaukee.filter.PeopleFilterRole
import com.ralvalia.mymilwaukee.filter.PeopleFilterSortBy
import coroutines.launchIn
import events.FilterEvent
import filters.FilterAdapter
import filters.FilterGroup
import filters.FilterOption
import onekey.base.filter.StickyHeadersLayoutManager
import onekey.base.ui.navigation.results.ResultKey
import screen.ArgScreen
import ui.screen.ViewModelHost

class PeopleListFilterDialogFragment(
    override val results: Results,
    viewModelSource: PeopleListFilterViewModel.Source,
) : ArgScreen<DialogFragmentPeopleListFilterBinding, ResultKey<Boolean>>(),
    ViewModelHost<DialogFragmentPeopleListFilterBinding, PeopleListFilterViewModel, PeopleListFilterViewState>,
    ResultSource<Boolean> {

    /**
     * The view model is scoped to this fragment's own viewModelStore, and its factory reads
     * resultKey, so the first access needs arguments holding BUNDLE_KEY.
     */
    override val viewModel: PeopleListFilterViewModel by createViewModelLazy(
        PeopleListFilterViewModel::class,
        { viewModelStore },
        { CreationExtras.Empty },
        { viewModelSource.create(resultKey) },
    )

    /**
     * The adapter holds this same list instance, so it is changed in place and never reassigned.
     */
    private val filterOptions = mutableListOf<FilterGroup>()
    private val adapter = FilterAdapter(filterOptions)

    // The result key is read from the fragment arguments on first access
    override val resultKey: ResultKey<Boolean> by BUNDLE_KEY.let { bundleKey ->
        lazy {
            // Looks for the parcelable form of the key first and falls back to the serializable
            // form. Missing arguments, or a value that is not a ResultKey, end in
            // IllegalStateException.
            val arguments = arguments
            val value = if (arguments != null) {
                arguments.getParcelable<Parcelable>(bundleKey.key) as ResultKey<*>?
                    ?: arguments.getSerializable(bundleKey.key)
            } else {
                null
            }
            value as? ResultKey<Boolean> ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    val title: String get() = getString(R.string.main_title_filter)

    override fun dismiss() {
        // The dialog is dismissed before the view model is notified. Every close path in this
        // class ends here.
        super.dismiss()
        viewModel.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Drops the dialog frame and applies the app theme, so the dialog fills the screen like a
        // normal page.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onBindingInitialized() {
        viewBinding.binding?.apply {
            toolBar.title = title
            toolBar.setNavigationOnClickListener { dismiss() }
            toolBar.inflateMenu(R.menu.filter_refresh_menu)
            // The refresh menu item asks the view model to reload and scrolls back to the first
            // group. Returning true consumes the click.
            toolBar.setOnMenuItemClickListener {
                viewModel.onRefresh()
                rvFilters.scrollToPosition(0)
                true
            }

            rvFilters.layoutManager = StickyHeadersLayoutManager<FilterAdapter>(requireContext())
            rvFilters.adapter = adapter
        }
    }

    override fun onViewModelInitialized() {
        viewModel.filterEvent.observe(this) { event ->
            when (event) {
                // Only DISMISS is acted on here, and any other event is ignored.
                FilterEvent.DISMISS -> dismiss()
                else -> Unit
            }
        }
        observe(viewModel.filterTypes) { types ->
            filterOptions.clear()
            filterOptions.addAll(types)
        }
    }

    override fun onResume() {
        super.onResume()
        // Each time the dialog resumes, every group is expanded and the whole list is redrawn.
        launchIn(coroutineScope) {
            filterOptions.map { it.isExpanded = true }
            adapter.notifyDataSetChanged()
        }
    }

    override fun DialogFragmentPeopleListFilterBinding.updateView(
        viewState: PeopleListFilterViewState,
    ) {
        // Each group is matched by its concrete type to the option list for it in the view state.
        // A group of any other type is left unchanged.
        filterOptions.forEachIndexed { index, filterOptionGroup ->
            when (filterOptionGroup) {
                is PeopleFilterSortBy -> updateFilterGroup(index, viewState.sorting)
                is PeopleFilterGroupBy -> updateFilterGroup(index, viewState.grouping)
                is PeopleFilterPlace -> updateFilterGroup(index, viewState.places)
                is PeopleFilterDivision -> updateFilterGroup(index, viewState.divisions)
                is PeopleFilterActions -> updateFilterGroup(index, viewState.actions)
                is PeopleFilterRole -> updateFilterGroup(index, viewState.roles)
                is PeopleFilterMemberStatus -> updateFilterGroup(index, viewState.memberStatuses)
                is PeopleFilterAppUsage -> updateFilterGroup(index, viewState.appUsage)
                is PeopleFilterRecentlyAdded -> updateFilterGroup(index, viewState.recentlyAddeds)
            }
        }

        // The count both picks the plural form and fills the format argument, so a count of 1 uses
        // the singular text.
        btnSeeResults.text = resources.getQuantityString(
            R.plurals.see_x_result,
            viewState.count,
            viewState.count
        )
    }

    override fun DialogFragmentPeopleListFilterBinding.addViewListeners() {
        btnSeeResults.setOnClickListener { dismiss() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean,
    ) = DialogFragmentPeopleListFilterBinding.inflate(inflater, parent, attachToRoot)

    private fun updateFilterGroup(index: Int, items: List<FilterOption>) {
        // Work happens only when the new items differ from the current data. The summary is built
        // from the selected options alone, and for index 3 the rows notified are 6 and 7.
        if (filterOptions[index].data != items) {
            filterOptions[index].data = items
            filterOptions[index].value = NotificationMapper.summarize(
                activity,
                items.filter { it.isSelected }
            )
            // Each filter group spans two adapter rows
            adapter.notifyItemRangeChanged(index * 2, 2)
        }
    }

}
