/*
 * Scanning screen for transferring items: the fragment hosts a camera preview, passes any barcodes
 * found to its view model, and draws each view state into the binding. The binding shows the
 * scanned item, an error tray, add-to-cart controls and a cart count badge in the menu bar. Found
 * barcodes reach the view model by two routes, the BarcodeScreen callback and the view model's
 * barcodeFoundEvent, and both end in onBarcodesFound. The badge view is only captured in
 * onCreateMenu, so the count shows only after the menu exists. Item ids chosen on the cart screen
 * come back through collectResults.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.barcode

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.view.PreviewView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.viewmodel.CreationExtras
import barcode.BarcodeScreen
import barcode.BarcodeScreenDelegate
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentTransferBarcodeBinding
import images.ImageLoader
import permissions.LocationSettings
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import views.setVisible

open class TransferBarcodeFragment(
    override val permissions: LocationSettings,
    override val results: Results,
    viewModelSource: TransferBarcodeViewModel.Source,
    private val barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory,
) : BaseBindingFragment<FragmentTransferBarcodeBinding>(),
    ViewModelHost<FragmentTransferBarcodeBinding, TransferBarcodeViewModel, TransferBarcodeViewModel.TransferBarcodeViewState>,
    BarcodeScreen,
    AcceptsResult<TransferBarcodeNavigation.TransferBarcodeResults<*>> {

    // Scoped to this fragment's store, built with empty creation extras and the source's factory
    override val viewModel: TransferBarcodeViewModel by createViewModelLazy(
        TransferBarcodeViewModel::class,
        { viewModelStore },
        { CreationExtras.Empty },
        { viewModelSource.create() }
    )

    /**
     * Created once per fragment instance during construction, with the fragment passed as both of
     * the first two arguments and the permission results flow as the third.
     */
    private val barcodeScreenDelegate = barcodeScreenDelegateFactory.create(this, this, permissionResultsFlow)

    /**
     * Stays null until onCreateMenu finds the badge; until then updateView's safe call skips the
     * count.
     */
    private var cartCountView: AppCompatTextView? = null

    /**
     * Null whenever newBinding is null.
     */
    override val previewView: PreviewView?
        get() = newBinding?.previewView

    override fun onViewModelInitialized() {
        // Activity-level back presses share the home button's handler; nothing is observed if
        // activityViewModel or backPressed is null.
        viewModel.activityViewModel?.backPressed?.observe(this) {
            viewModel.onNavigateBack()
        }

        viewModel.barcodeFoundEvent.observe(this) {
            onBarcodesFound(it)
        }
    }

    override fun onBarcodesFound(barcodes: List<String>) {
        viewModel.onBarcodesFound(barcodes)
    }

    override val title: String
        get() = getString(R.string.search_barcode_scan_title)

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): FragmentTransferBarcodeBinding {
        return FragmentTransferBarcodeBinding.inflate(inflater, parent, attachToRoot)
    }

    override fun FragmentTransferBarcodeBinding.updateView(viewState: TransferBarcodeViewModel.TransferBarcodeViewState) {
        resultsContainer.setVisible(viewState.resultsViewVisible)

        // The same placeholder is used while loading and when loading fails.
        val imageRequest = ImageLoader.get().load(viewState.itemImageUrl)
        imageRequest.placeholder(viewState.itemImagePlaceholder)
        imageRequest.error(viewState.itemImagePlaceholder)
        imageRequest.into(ivItemImage)

        tvModelNumber.text = viewState.modelNumber
        tvItemDescription.text = viewState.itemDescription
        tvSerialNumber.text = viewState.serialNumber
        tvBarcodeId.text = viewState.barcodeId

        errorControl.setVisible(viewState.errorTrayVisible)
        errorControl.setTitleText(getString(viewState.errorTitle))
        // With no barcode text the description is used as is; otherwise barcodeText fills its
        // format argument, e.g. "123" into a "%s" slot.
        errorControl.setDescriptionText(if (viewState.barcodeText.isEmpty()) { getString(viewState.errorDescription) } else { getString(viewState.errorDescription, viewState.barcodeText) })
        errorControl.setAdditionalDescriptionText(getString(viewState.errorAdditionalDescription))

        // The button and the added label and icon are mutually exclusive: a true
        // addedToCartVisible hides the button and shows the other two.
        btnAddToCart.setVisible(!viewState.addedToCartVisible)
        tvItemAdded.setVisible(viewState.addedToCartVisible)
        ivItemAdded.setVisible(viewState.addedToCartVisible)

        cartCountView?.text = viewState.cartCount.toString()

        tvKitInfo.setVisible(viewState.kitLabelVisible)
        tvKitInfo.text = viewState.kitLabelText
    }

    override fun FragmentTransferBarcodeBinding.addViewListeners() {
        btnAddToCart.setOnClickListener {
            viewModel.onAddToCart()
        }
    }

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.transfer_inventory_menu, menu)
        val actionCart = menu.findItem(R.id.actionCart)
        if (actionCart != null) {
            val actionCartView = actionCart.actionView
            // Remains null if the item has no action view or the view lacks tvCartCount. A click
            // anywhere on the action view opens the cart.
            cartCountView = actionCartView?.findViewById(R.id.tvCartCount)
            actionCartView?.setOnClickListener {
                viewModel.onCartSelected()
            }
        }
        // Search is hidden on this screen.
        menu.findItem(R.id.action_search)?.isVisible = false
        super.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) {}
    override fun onMenuClosed(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The up arrow is consumed here and treated like a back press; other items fall through to
        // super.
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }

    /**
     * Registered as a property at construction, so the collector exists before any view; the
     * cart's selected item ids are forwarded to the view model.
     */
    val resultJob = collectResults {
        collect(TransferBarcodeNavigation.TransferBarcodeResults.TransferCartSelectedItemsResult) { selectedItemIds ->
            viewModel.onCartSelectedItemIdsResult(selectedItemIds)
        }
    }
}
