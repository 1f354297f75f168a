/*
 * Shows the people list: the view model comes from the injected factory, and once it is ready the
 * fragment attaches the adapter, streams the view model's pages into it and listens for the filter
 * screen's result. Typing in the search field rewrites the view model's filter state, and each
 * view state toggles the list and picks at most one empty message. Every resume reloads the
 * adapter's pages.
 */
package com.ralvalia.mymilwaukee.people.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.map
import androidx.recyclerview.widget.LinearLayoutManager
import app.results.Results
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPeopleListBinding
import viewext.setVisible
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * The people of the account, the main screen's people destination: a search field over the list,
 * which shows the people that the filter lets through, or the empty state that fits.
 */
class PeopleListFragment(
    viewModelFactory: ViewModelProvider.Factory,
    override val results: Results,
) : BaseBindingFragment<FragmentPeopleListBinding>(),
    ViewModelHost<FragmentPeopleListBinding, PeopleListViewModel, PeopleListViewState>,
    AcceptsResult<PeopleListNavigation.PeopleListResults<*>> {

    /**
     * The factory gets empty CreationExtras, so nothing from the fragment's arguments or saved
     * state reaches it that way.
     */
    override val viewModel: PeopleListViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Built with the fragment, before any view exists; a row tap hands only the person's id to the
     * view model.
     */
    private val adapter = PeopleListAdapter { person -> viewModel.openPerson(person.id) }

    override val title: String
        get() = getString(R.string.people_title)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentPeopleListBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {
        binding.rvPeople.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPeople.adapter = adapter
        coroutineScope.launch {
            // collectLatest cancels the previous submitData when a new PagingData comes, since
            // submitData suspends for as long as one is shown; each item is mapped to a row
            // summary on the way.
            viewModel.summaries.collectLatest { page -> adapter.submitData(page.map { it.toPeopleListItemSummary() }) }
        }
        // Only the arrival of the filter result matters; its value isn't read before
        // onFilterResult is called.
        collectResults { collect(PeopleListNavigation.PeopleListResults.FilterResult) { viewModel.onFilterResult() } }
    }

    /** Back from a person's screens, the rows are read again: people may have been added, changed or removed. */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the rows are read again each time the fragment comes back to
        // the front.
        adapter.refresh()
    }

    override fun FragmentPeopleListBinding.updateView(viewState: PeopleListViewState) {
        rvPeople.setVisible(viewState.peopleListVisible)
        // The order decides ties: with both emptyStateNoFilteredResults and emptyStateNoPeople
        // true, the filtered message shows.
        val emptyState = when {
            viewState.emptyStateNoFilteredResults -> R.string.people_empty_filtered
            viewState.emptySearchVisible -> R.string.people_empty_search
            viewState.emptyStateNoPeople -> R.string.people_empty_no_people
            else -> null
        }
        // Text is set only when a message is chosen, so a hidden empty view keeps its last text.
        tvEmptyState.setVisible(emptyState != null)
        emptyState?.let { tvEmptyState.setText(it) }
    }

    override fun FragmentPeopleListBinding.addViewListeners() {
        btnAddPerson.setOnClickListener { viewModel.onAddPersonClicked() }
        btnFilter.setOnClickListener { viewModel.onFilterClicked() }
        // Each edit copies the current filter with the new text, a null text becoming ""; the
        // state flow skips a value equal to the current one.
        etSearch.doAfterTextChanged { text ->
            viewModel.filterState.current = viewModel.filterState.current.copy(searchText = text?.toString().orEmpty())
        }
    }
}
