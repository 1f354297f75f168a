/*
 * Shows a searchable, filterable paged list of inventory summaries for one place, with a cart
 * count in the toolbar and an empty state when nothing matches. The place id comes from the
 * fragment arguments and is passed to the view model factory. Once the view model is ready, the
 * adapter is built around it and fed the paged data, and updateView redraws the bulk button,
 * filter chip, empty state and search text from each view state. Taps, typing and results from
 * screens opened here only call view model methods, so every visible change flows back through a
 * new view state.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import args.arg
import app.util4.BindingArgsFragment
import base.get
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentTransferInventoryItemsListBinding
import transfer.items.ui.ClearFiltersAction
import header.ListHeaderBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import views.StickyHeaderDecoration
import views.visible

class TransferInventoryItemsListFragment(
    override val results: Results,
    viewModelSource: TransferInventoryItemsListViewModel.Source
) : BindingArgsFragment<FragmentTransferInventoryItemsListBinding, Int>(),
    ViewModelHost<FragmentTransferInventoryItemsListBinding, TransferInventoryItemsListViewModel, TransferInventoryItemsListViewState>,
    AcceptsResult<TransferInventoryItemsListNavigation.TransferInventoryItemsListResults<*>> {

    override val title: String
        get() = getString(R.string.transfer)

    lateinit var adapter: TransferInventoryItemsListAdapter

    /**
     * Int read from the arguments under BUNDLE_KEY; it is first needed when viewModel is created,
     * so the arguments must already be set by then.
     */
    private val selectedPlaceId: Int by arg(BUNDLE_KEY)

    /**
     * Built lazily through the supplied source, with create receiving the place id, so the list is
     * scoped to that place.
     */
    override val viewModel: TransferInventoryItemsListViewModel by get(viewModelSource) {
        create(selectedPlaceId)
    }

    /**
     * Stays null until the menu is inflated, so both onCreateMenu and updateView write to it only
     * through safe calls.
     */
    private var cartCountView: AppCompatTextView? = null

    // handles the results returned by screens opened from this list
    val resultJob = collectResults {
        // Only a granted permission is forwarded; a denial leaves the view model untouched.
        onResult(TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.LocationPermission) { granted ->
            if (granted) {
                viewModel.onLocationPermissionChanged()
            }
        }
        onResult(TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.SelectedIds) { result ->
            viewModel.onSelectedItemIdsResult(result.selectedIds)
        }
        // A null barcode is dropped; a scanned one becomes the search query, the same path as
        // typing in the search view.
        onResult(TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.BarcodeResult) { barcode ->
            barcode?.let {
                viewModel.onQueryTextChange(it)
            }
        }
        // Scanner and kit results reuse the same selection handler as SelectedIds, while cart
        // results below go to a separate method.
        onResult(TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.ScannerResult) { ids ->
            viewModel.onSelectedItemIdsResult(ids)
        }
        onResult(TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.TransferKitItemsListSelectedIds) { ids ->
            viewModel.onSelectedItemIdsResult(ids)
        }
        onResult(TransferInventoryItemsListNavigation.TransferInventoryItemsListResults.TransferCartSelectedItemsResult) { ids ->
            viewModel.onCartSelectedItemIdsResult(ids)
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.transfer_inventory_menu, menu)
        val cartItem = menu.findItem(R.id.actionCart)
        cartItem?.let {
            val actionView = cartItem.actionView
            cartCountView = actionView?.findViewById(R.id.tvCartCount)
            // The cart uses a custom action view, so the click listener is set on that view and
            // sent to onCartClicked.
            cartItem.actionView?.setOnClickListener { viewModel.onCartClicked() }
            // Seeds the badge from the current state, since updateView may have run before this
            // view existed.
            cartCountView?.text = viewModel.viewState.cartCount.toString()
        }
        //remove the toolbar search, the list has its own search view
        menu.removeItem(R.id.action_search)
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {

    }

    /**
     * The Up arrow is handed to the view model for navigation; any other item falls through to the
     * base handling.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean = if (menuItem.itemId == android.R.id.home) {
        viewModel.onNavigateBack()
        true
    } else {
        super.onMenuItemSelected(menuItem)
    }

    override fun onMenuClosed(menu: Menu) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        viewBinding.binding?.apply {
            rvInventorySummaries.layoutManager = LinearLayoutManager(context)
            rvInventorySummaries.addItemDecoration(itemDecoration)
            // StickyHeaderDecoration reads adapter, which is only assigned in
            // onViewModelInitialized. The first lambda inflates a detached header TextView, and
            // the second gets the TextView from an already inflated header view.
            rvInventorySummaries.addItemDecoration(StickyHeaderDecoration(adapter, {
                ListHeaderBinding.inflate(
                    layoutInflater,
                    null,
                    false
                ).tvHeader
            }, { ListHeaderBinding.bind(it).tvHeader }))
        }
    }

    override fun onViewModelInitialized() {
        adapter = TransferInventoryItemsListAdapter(viewModel)
        viewBinding.binding?.rvInventorySummaries?.adapter = adapter

        // feeds the paged summaries into the adapter, once it is made (the view model needs the
        // attached screen)
        coroutineScope.launch {
            viewModel.pagedSummaries.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }

        // Each group selection event redraws every row, because selection marks can change on rows
        // anywhere in the list.
        viewModel.groupsSelectedEvent.observe(this) {
            adapter.notifyDataSetChanged()
        }
        viewBinding.binding?.emptyStateView?.setListener(ClearFiltersAction(this))
    }

    override fun FragmentTransferInventoryItemsListBinding.addViewListeners() {
        btnBulkAction.setOnClickListener { viewModel.onBulkActionClicked() }
        clFilter.setOnClickListener { viewModel.onFilterClicked() }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false leaves submit to SearchView's default handling; the search
                // itself is driven by each text change.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Null text is skipped, and every change is reported as handled.
                newText?.let {
                    viewModel.onQueryTextChange(it)
                }
                return true
            }

        })
        barcodeScan.setOnClickListener {
            viewModel.onBarcodeScannerClicked()
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentTransferInventoryItemsListBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentTransferInventoryItemsListBinding.updateView(viewState: TransferInventoryItemsListViewState) {
        when {
            // totalItems picks the plural form and also fills the placeholder; for example, 1 uses
            // the singular wording and 5 uses the plural wording with 5.
            viewState.useDeselectText -> {
                btnBulkAction.text =
                    resources.getQuantityString(R.plurals.deselect_all_x_items, viewState.totalItems, viewState.totalItems)
            }
            else -> {
                btnBulkAction.text =
                    resources.getQuantityString(R.plurals.select_x_items, viewState.totalItems, viewState.totalItems)
            }
        }
        cartCountView?.text = viewState.cartCount.toString()
        // When showEmptyState is true, the list, the bulk button and the filter chip are hidden
        // and only the empty-state view is shown.
        rvInventorySummaries.visible(!viewState.showEmptyState)
        btnBulkAction.visible(!viewState.showEmptyState)
        emptyStateView.setShowActionButton(viewState.emptyStateShowAddButton)
        // The empty-state fields in the view state are resource ids, resolved here with getString
        // and getDrawable.
        emptyStateView.setTitleText(getString(viewState.emptyStateTitle))
        emptyStateView.setDescriptionText(getString(viewState.emptyStateMessage))
        emptyStateView.setIconImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                viewState.emptyStateImage,
                context?.theme
            )
        )
        emptyStateView.setActionButtonText(getString(viewState.emptyStateButtonText))
        emptyStateView.visible(viewState.showEmptyState)

        clFilter.visible(!viewState.showEmptyState)
        // The count badge and the filter icon swap places: when filterCountVisible is true, for
        // example with a filterCount of 2, the badge shows "2" and ivFilter is hidden.
        tvFilterCount.visible(viewState.filterCountVisible)
        tvFilterCount.text = viewState.filterCount.toString()
        ivFilter.visible(!viewState.filterCountVisible)

        // filterCount only picks the plural form here; no format argument is passed.
        tvFilter.text =
            resources.getQuantityString(R.plurals.x_filters, viewState.filterCount)

        // setQuery fires onQueryTextChange, so the query is written only when it differs, which
        // stops the view model's own query from being sent back to it.
        if (searchView.query.toString() != viewState.queryString) searchView.setQuery(viewState.queryString, false)
    }
}
