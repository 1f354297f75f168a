/*
 * Pages item summaries from ChangeItemsViewModel into a multiple-choice ListView and checks each
 * row whose id is in the view model's visibleIds. Each paging event rebuilds the adapter from the
 * presenter's snapshot, and scrolling reads the last visible row so that the pager loads on. Taps
 * toggle ids in visibleIds and refresh the count, the All items box switches the filter between
 * Default and HideSelect, and Save runs saveItems in the view model's scope.
 */
package onekey.kits.change.items

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.databinding.FragmentChangeItemsBinding
import items.ItemUiModel
import kits.changeitems.ChangeItemsScreen
import kits.changeitems.saveItems
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.screen.ViewModelHost

/**
 * Changing a kit's items (app.navigation.kits.ChangeItemsAction): the list pages the kit's items, or all
 * items; a tapped row joins or leaves the selection, and Save gives the kit the selection.
 */
class ChangeItemsFragment(
    viewModelFactory: ChangeItemsViewModel.ChangeItemsViewModelFactory
) : BindingArgsFragment<FragmentChangeItemsBinding, ChangeItemsParams>(),
    ViewModelHost<FragmentChangeItemsBinding, ChangeItemsViewModel, ChangeItemsScreen> {

    private val params: ChangeItemsParams by arg()

    override val title: String
        get() = params.title

    override val viewModel: ChangeItemsViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create(params) }
    )

    /**
     * The presenter holds the pages that collectFrom feeds it, and any paging event leads to a
     * full redraw of the list.
     */
    private val rows = object : PagingDataPresenter<ItemUiModel>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<ItemUiModel>) = showRows()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentChangeItemsBinding.inflate(inflater, parent, attachToRoot)

    override fun onViewModelInitialized() {
        coroutineScope.launch {
            // collectLatest drops the previous PagingData when a new one arrives, so the presenter
            // follows only the newest stream.
            viewModel.pagedSummaries.collectLatest { rows.collectFrom(it) }
        }
    }

    /** The rows shown, each checked while it is in the selection. */
    private fun showRows() {
        val list = viewBinding.binding?.lvItems ?: return
        val items = rows.snapshot().items
        // The rows in view stay where they are when the next page comes.
        val position = list.onSaveInstanceState()
        list.adapter = ArrayAdapter(list.context, android.R.layout.simple_list_item_multiple_choice, items.map { it.title })
        list.onRestoreInstanceState(position)
        // The checks come from visibleIds, not from the list's own state, so a row keeps its check
        // across the adapter rebuild; the positions match because the adapter was built from this
        // same snapshot.
        items.forEachIndexed { position, item -> list.setItemChecked(position, item.id in viewModel.visibleIds) }
    }

    override fun FragmentChangeItemsBinding.updateView(viewState: ChangeItemsScreen) {
        tvSelectedItems.text = viewState.selectedItemsText
        cbAllItems.isChecked = viewState.filterType == ChangeItemsFilterType.HideSelect
    }

    override fun FragmentChangeItemsBinding.addViewListeners() {
        cbAllItems.setOnClickListener {
            val filterType = if (cbAllItems.isChecked) ChangeItemsFilterType.HideSelect else ChangeItemsFilterType.Default
            // The filter goes both into the view state, from which updateView checks the box, and
            // into a copy of stateFlow's value.
            viewModel.viewState.filterType = filterType
            viewModel.stateFlow.value = viewModel.stateFlow.value.copy(filterType = filterType)
        }
        // Reading the last row shown asks the pager for the next page.
        lvItems.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) = Unit
            override fun onScroll(view: AbsListView, first: Int, visible: Int, total: Int) {
                // With first 10 and visible 8 this reads index 17; the value itself is discarded.
                if (visible > 0 && total > 0) rows[first + visible - 1]
            }
        })
        lvItems.setOnItemClickListener { _, _, position, _ ->
            val id = rows.snapshot().items[position].id
            // A tap toggles membership: with visibleIds {3, 5}, tapping id 5 leaves {3}, and
            // tapping id 7 gives {3, 5, 7}.
            viewModel.visibleIds = if (id in viewModel.visibleIds) viewModel.visibleIds - id else viewModel.visibleIds + id
            viewModel.updateSelectionCount()
        }
        btnSave.setOnClickListener { viewModel.launch { viewModel.saveItems() } }
    }
}
