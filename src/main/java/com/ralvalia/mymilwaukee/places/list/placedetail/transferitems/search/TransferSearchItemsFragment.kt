/*
 * Shows a searchable list of inventory items for a transfer, where each row can be ticked into a
 * selection and a cart action in the toolbar shows a count and opens the cart. The fragment only
 * renders and forwards actions: row taps, checkbox taps, barcode scan, back and cart clicks all go
 * to the view model. Rows read their checked state from the view model's selectedIds when bound,
 * and the cart badge text comes from the view state's cartCount. Item ids chosen on the cart
 * screen come back through collectResults and are handed to the view model.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.search

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableListFragment
import com.ralvalia.mymilwaukee.search.search.ItemSummary
import com.squareup.picasso.Picasso
import databinding.SearchableItemBinding
import app.featureflags.FeatureFlagSource
import app.places.local.TransferSearchItem
import javax.inject.Inject
import ui.screen.AcceptsResult
import app.results.Results
import viewstate.UpdateScope
import viewutils.visibleIf

class TransferSearchItemsFragment @Inject constructor(
    viewModelSource: TransferSearchItemsViewModel.Source,
    private val featureToggleWeb: FeatureFlagSource,
    override val results: Results,
) :
    SearchableListFragment<
            TransferSearchItem,
            Long,
            ItemSummary,
            TransferSearchItemsViewModel.TransferSearchItemsViewState,
            TransferSearchItemsViewModel,
            SearchableItemBinding>(), AcceptsResult<TransferSearchItemsNavigation.TransferSearchItemsResults<*>> {

    /**
     * Taken from the cart menu item's action view; it stays null until onCreateMenu runs, so
     * updateInstanceView shows no count before the menu exists.
     */
    private var cartCountView: AppCompatTextView? = null

    // Creation extras are always empty; the factory comes from the injected source.
    override val viewModel: TransferSearchItemsViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() },
    )

    // Passes the item ids selected in the cart back to the view model.
    val resultJob = collectResults {
        // Only the cart's selected-items result is collected here; each result is passed through
        // unchanged to onCartSelectedItemIdsResult.
        collect(TransferSearchItemsNavigation.TransferSearchItemsResults.TransferCartSelectedItemsResult) { result ->  viewModel.onCartSelectedItemIdsResult(result) }
    }

    override val title: String
        get() = getString(R.string.search_inventory_hint)

    override fun listItemBindingFactory(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) = SearchableItemBinding.inflate(layoutInflater, parent)

    override fun viewHolder(viewBinding: SearchableItemBinding) = object : SearchableViewHolder(viewBinding) {
        override fun bind(item: ItemSummary) {
            with(viewBinding) {
                // With a null imageUrl the placeholder resource is set directly; otherwise Picasso
                // loads the URL and shows the same placeholder while loading and if loading fails.
                item.imageUrl?.run {
                    Picasso.get().load(this).apply {
                        placeholder(item.placeHolderImageId)
                        error(item.placeHolderImageId)
                    }.into(image)
                } ?: image.setImageResource(item.placeHolderImageId)

                modelNumber.text = item.modelAndToolNumber
                serialNumber.text = item.serialNumber
                itemDesc.text = item.description
                tvBarcode.apply {
                    text = item.barcodeId
                    visibleIf(item.showBarcode)
                }
                tvKitInfo.apply {
                    visibleIf(item.kitLabelVisible)
                    text = item.kitLabelText
                }

                // Tapping the row and tapping the checkbox are separate actions: the row sends the
                // whole summary to onEntryClicked, the checkbox sends only the item id to
                // onSelectorClicked.
                root.setOnClickListener {
                    viewModel.onEntryClicked(item)
                }

                // The checkbox is always made visible. Its checked state is read from selectedIds
                // only at bind time, so a selection change shows on screen only after the row is
                // bound again.
                cbSelectionIndicator.apply {
                    visibleIf(true)
                    isChecked = viewModel.selectedIds.contains(item.itemId)
                    setOnClickListener {
                        viewModel.onSelectorClicked(item.itemId)
                    }
                }
            }
        }
    }

    override fun onPrepareMenu(menu: Menu) {}

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.search_inventory_menu, menu)
        // The cart item uses a custom action view, so its clicks are handled by the listener set
        // here rather than by onMenuItemSelected.
        menu.findItem(R.id.actionCart)?.apply {
            isVisible = true
            cartCountView = actionView?.findViewById(R.id.tvCartCount)
            actionView?.setOnClickListener { viewModel.onCartClicked() }
        }
        return super.onCreateMenu(menu, menuInflater)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Barcode scan and home are consumed and return true; any other id is passed to the
        // superclass and its answer is returned.
        when (menuItem.itemId) {
            R.id.action_scan_barcode -> {
                viewModel.onClickSearchBarcode()
            }
            android.R.id.home -> {
                viewModel.onNavigateBack()
            }
            else -> {
                return super.onMenuItemSelected(menuItem)
            }
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {
    }

    /**
     * Only the cart badge is refreshed here, with the count as plain text, e.g. a cartCount of 3
     * shows "3".
     */
    override fun UpdateScope.updateInstanceView(viewState: TransferSearchItemsViewModel.TransferSearchItemsViewState) {
        cartCountView?.apply {
            text = "${viewState.cartCount}"
        }
    }
}
