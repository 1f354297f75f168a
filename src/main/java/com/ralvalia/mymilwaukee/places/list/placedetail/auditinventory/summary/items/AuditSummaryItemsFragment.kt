/*
 * Shows an audit's inventory item summaries as a vertical list. onCreateView creates the adapter
 * and attaches it to the RecyclerView. onViewModelInitialized then observes exposedItems and
 * passes each list to that adapter, so the view has to be created before any emission arrives.
 * Each row shows item text, an image or placeholder, a status and a click that opens item detail,
 * and the status wording depends on the view model's summaryType. The view state gives the title
 * resource, and the home menu item sends back-navigation to the view model.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.summary.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAuditSummaryItemsBinding
import com.ralvalia.mymilwaukee.databinding.ViewAuditSummaryListItemBinding
import com.ralvalia.onekey.core.util.extension.DateUtils
import images.loadAsync
import observers.ItemListAdapter
import observers.StatusBinder
import onekey.places.data.PlacesInventoryItemSummary
import ui.screen.BaseScreen
import ui.screen.ViewEffectScreen
import ui.screen.ViewModelHost
import tangle.viewmodel.fragment.tangleViewModel

class AuditSummaryItemsFragment :
    BaseBindingFragment<FragmentAuditSummaryItemsBinding>(),
    ViewModelHost<
            FragmentAuditSummaryItemsBinding,
            AuditSummaryItemsViewModel,
            AuditSummaryItemsViewModel.AuditSummaryItemsViewState
            > {

    override val title get() = getString(R.string.empty_string)
    override val viewModel: AuditSummaryItemsViewModel by tangleViewModel()

    // Assigned in onCreateView; the exposedItems observer reads it, so reading it before the view
    // exists throws.
    lateinit var adapter: AuditSummaryItemsAdapter

    // Its implementation puts the params into the new fragment's arguments bundle.
    interface Factory {
        fun create(params: AuditSummaryItemsParams): AuditSummaryItemsFragment
    }

    // An inner class, so bind can use the fragment's viewModel, getString and navToItemDetail.
    inner class AuditSummaryItemViewHolder(
        private val viewBinding: ViewAuditSummaryListItemBinding
    ) : RecyclerView.ViewHolder(viewBinding.root),
        ItemListAdapter.ItemViewHolderContract<PlacesInventoryItemSummary> {

        override fun bind(item: PlacesInventoryItemSummary) {
            viewBinding.tvItemModelNumber.text = item.modelNumber
            viewBinding.tvItemDescription.text = item.description
            viewBinding.tvSerialNumber.text = item.serialNumber

            // Copied into a local so the blank check smart-casts it to non-null for loadAsync.
            val imageSource = item.imageSource
            // A non-blank image source wins, and the placeholder is used only without one. For
            // example, a blank source with isMilwaukee true shows ic_mkeplaceholder.
            when {
                !imageSource.isNullOrBlank() -> viewBinding.ivItemImage.loadAsync(imageSource)
                item.isMilwaukee -> viewBinding.ivItemImage.setImageResource(R.drawable.ic_mkeplaceholder)
                else -> viewBinding.ivItemImage.setImageResource(R.drawable.ic_otherplaceholder)
            }

            // Sets the default status first; the when below may then overwrite only the text.
            StatusBinder.bind(
                viewBinding.tvStatus,
                viewModel.showStatus(item.lastSeenDate, item.assignedTo)
            )

            // The status text depends on which audit summary is being shown
            when (viewModel.summaryType) {
                SummaryType.NOT_DETECTED -> {
                    // A null lastSeenDate keeps the text StatusBinder set.
                    item.lastSeenDate?.let {
                        viewBinding.tvStatus.text = getString(
                            R.string.last_seen_date,
                            DateUtils.getFormattedDateTimeLocalString(it)
                        )
                    }
                }

                SummaryType.NOT_ASSIGNED_HERE -> {
                    // A null assignedTo keeps the text StatusBinder set.
                    item.assignedTo?.let {
                        viewBinding.tvStatus.text = getString(R.string.assigned_to, it)
                    }
                }

                else -> {}
            }

            // Set again on every bind, so a recycled row opens the item it currently shows.
            viewBinding.root.setOnClickListener {
                navToItemDetail(placesInventoryItemId = item.id)
            }
        }
    }

    // Only creates view holders; the rows come from setItems in the exposedItems observer.
    inner class AuditSummaryItemsAdapter :
        ItemListAdapter<PlacesInventoryItemSummary>() {

        /**
         * The parent is passed for layout params, but attachToRoot is false because RecyclerView
         * attaches the row itself.
         */
        override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            AuditSummaryItemViewHolder(
                ViewAuditSummaryListItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) =
        FragmentAuditSummaryItemsBinding.inflate(inflater, parent, attachToRoot)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        adapter = AuditSummaryItemsAdapter()

        // If viewBinding.value is null, nothing is configured and the method returns null.
        return viewBinding.value?.apply {
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.g(dividerItemDecoration)
        }?.root
    }

    override fun FragmentAuditSummaryItemsBinding.addViewListeners() {
        // nothing
    }

    override fun onViewModelInitialized() = with(viewModel) {
        // Each emission replaces the whole adapter list, and a null emission throws.
        observe(exposedItems) { adapter.setItems(it!!) }
    }

    override fun updateView(viewState: AuditSummaryItemsViewModel.AuditSummaryItemsViewState) {
        super.updateView(viewState)
    }

    // The cast requires an AppCompatActivity host, and a null supportActionBar skips the call.
    override fun FragmentAuditSummaryItemsBinding.updateView(
        viewState: AuditSummaryItemsViewModel.AuditSummaryItemsViewState
    ) {
        (activity as AppCompatActivity).supportActionBar?.u(getString(viewState.titleResId))
    }

    override fun onPrepareMenu(menu: Menu) {
        // nothing
    }

    // Only home is consumed; returning false leaves other items to other handlers.
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            android.R.id.home -> {
                viewModel.onNavigateBack()
                true
            }

            else -> false
        }

    override fun onMenuClosed(menu: Menu) {
        // nothing
    }
}
