/*
 * Runs the barcode scanning screen of an inventory audit: it shows the camera preview, passes
 * found barcodes to the view model and draws each view state into item details, an error tray, a
 * status icon and a menu counter. A delegate made at construction reads previewView and calls
 * onBarcodesFound. Barcodes typed on the manual entry screen arrive through resultJob.
 * onCreateMenu fills the two counter fields and updateView reads them, so counter changes only
 * show once the menu exists.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import barcode.BarcodeScreen
import barcode.BarcodeScreenDelegate
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentAuditBarcodeBinding
import extensions.setVisible
import permission.LocationSettings
import resource.resolveDrawable
import app.results.Results
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import screen.get
import screen.getPermissionResultsFlow
import y9.r_2
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView

open class AuditBarcodeFragment(
    override val permissions: LocationSettings,
    override val results: Results,
    viewModelSource: AuditBarcodeViewModel.Source,

    private val barcodeScreenDelegateFactory: BarcodeScreenDelegate.BarcodeScreenDelegateFactory
) : BaseBindingFragment<FragmentAuditBarcodeBinding>(),
    ViewModelHost<FragmentAuditBarcodeBinding, AuditBarcodeViewModel, AuditBarcodeViewModel.AuditBarcodeViewState>,
    AcceptsResult<AuditBarcodeNavigation.AuditBarcodeNavigationResults<*>>,
    BarcodeScreen {

    /**
     * Created during construction, before any view exists, with the fragment passed both times and
     * the permission results flow taken at that moment.
     */
    private val barcodeScreenDelegate = barcodeScreenDelegateFactory.create(
        this,
        this, getPermissionResultsFlow()
    )

    override val title get() = getString(R.string.search_barcode_scan_title)

    override val viewModel: AuditBarcodeViewModel by get(viewModelSource) { create() }

    // Passes the barcode entered on the manual entry screen to the view model
    val resultJob = collectResults {
        handle(AuditBarcodeNavigation.AuditBarcodeNavigationResults.ManualBarcodeResult) { result ->
            viewModel.onManualBarcodeResult(result)
        }
    }

    /**
     * Null while no binding exists, so the delegate can only reach the preview between view
     * creation and destruction.
     */
    override val previewView get() = newBinding?.previewView

    override fun onBarcodesFound(barcodes: List<String>) = viewModel.onBarcodesFound(barcodes)

    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.audit_barcode_menu, menu)

        // The counter item may be missing from the inflated menu. If it is, both counter fields
        // keep their old values.
        val menuCounter = menu.findItem(R.id.miMenuCounter)

        if (menuCounter != null) {
            menuCounterView = menuCounter.actionView?.findViewById(R.id.tvCounter)
            menuCounterInView = menuCounter.actionView?.findViewById(R.id.tvCounterIn)
        }

        // Starts with the drop-in view hidden and the fixed view showing the count, which is the
        // text updateView later compares against.
        menuCounterInView?.setVisible(false)
        menuCounterView?.text = viewModel.viewState.menuCount.toString()

        super.onCreateMenu(menu, menuInflater)
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar home button goes through the same view model call as a system back press,
        // and returning true consumes it.
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }

    override fun onViewModelInitialized() {
        // activityViewModel may be null, and then activity back presses are not observed here.
        viewModel.activityViewModel?.backPressed?.observe(this) { viewModel.onNavigateBack() }
        viewModel.barcodeFoundEvent.observe(this) { playBeepAndVibrate(it) }
    }

    /**
     * Set in onCreateMenu and null before it, so updateView's counter steps change nothing until
     * the menu is created.
     */
    var menuCounterView: AppCompatTextView? = null
    var menuCounterInView: AppCompatTextView? = null

    override fun FragmentAuditBarcodeBinding.updateView(viewState: AuditBarcodeViewModel.AuditBarcodeViewState) {
        resultsContainer.setVisible(visible = viewState.resultsViewVisible)

        with(r_2.d().f(viewState.itemImageUrl)) {
            d(viewState.itemImagePlaceholder)
            a(viewState.itemImagePlaceholder)
            b(ivItemImage)
        }

        tvModelNumber.text = viewState.modelNumber
        tvItemDescription.text = viewState.itemDescription
        tvSerialNumber.text = viewState.serialNumber
        tvBarcodeId.text = viewState.barcodeId

        errorControl.setVisible(viewState.errorTrayVisible)
        errorControl.titleText = getString(viewState.errorTitle)
        // The error description takes the scanned text as a format argument only when there is
        // some. With "" the plain resource is used, and with "123" the text is inserted into it.
        errorControl.descriptionText = if (viewState.barcodeText.isEmpty()) {
            getString(viewState.errorDescription)
        } else {
            getString(viewState.errorDescription, viewState.barcodeText)
        }

        tvKitInfo.setVisible(visible = viewState.kitLabelVisible)
        tvKitInfo.text = viewState.kitLabelText

        ivStatus.setImageDrawable(viewState.statusIconDrawable
            .resolveDrawable(root.context))

        tvNotAssignedHere.setVisible(visible = viewState.notAssignedHereVisible)

        errorControl.setAdditionalDescriptionText(getString(viewState.errorAdditionalDescription))

        // Above the display limit, the count is replaced by a fixed string.
        val currentMenuCounter = if (viewState.menuDisplayMaxVisible) {
            getString(R.string.more_than_max_items_for_display)
        } else {
            viewState.menuCount.toString()
        }
        // Skip the counter animation when the shown count already matches
        val currentMenuCounterIsAlreadySame = menuCounterView?.text?.toString()?.equals(currentMenuCounter)?: false
        val inCounterAnimation = AnimationUtils.loadAnimation(context, R.anim.counter_drop_anim_in)
        val outCounterAnimation =
            AnimationUtils.loadAnimation(context, R.anim.counter_drop_anim_out)
        // The drop-in view takes the new value as it animates in while the fixed view animates
        // out. At the end the fixed view takes the value and the drop-in view hides. For example,
        // going from "3" to "4", the "4" drops in, then the fixed view reads "4".
        inCounterAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                menuCounterInView?.apply {
                    text = currentMenuCounter
                    setVisible(true)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                menuCounterInView?.setVisible(false)
                menuCounterView?.text = currentMenuCounter
            }
        })
        // With no counter view the check is false, but the null-safe calls then start nothing.
        if (!currentMenuCounterIsAlreadySame) {
            menuCounterInView?.startAnimation(inCounterAnimation)
            menuCounterView?.startAnimation(outCounterAnimation)
        }
    }

    override fun FragmentAuditBarcodeBinding.addViewListeners() {
        // The typed barcode comes back later through resultJob, not through this click.
        tvManualEntry.setOnClickListener { viewModel.onManualEntryClick() }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentAuditBarcodeBinding.inflate(inflater, parent, attachToRoot)

}
