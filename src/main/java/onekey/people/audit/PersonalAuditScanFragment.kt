/*
 * Lists a person's audit items at a place and passes the scan, summary and up taps to the view
 * model. The view model is built from the params in the fragment's arguments under BUNDLE_KEY. The
 * barcode scanner's answer comes back through collectResults and goes to onItemsScanned. The rows
 * arrive as LiveData, and the found count is drawn in updateView.
 */
package onekey.people.audit

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.results.Results
import app.util4.BaseBindingFragment
import audit.AuditEntry
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPersonalAuditScanBinding
import com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.AuditRowsAdapter
import ui.click.ListClickListener
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * A person's audit of their tools at a place, which the person's detail opens (`app.people.nav.LaunchAuditAction`) with
 * its params under [BUNDLE_KEY]: the person's items there, found or not (a tap on one finds it, or takes it back), its
 * barcode scanner, whose items found come back here, and its summary.
 */
class PersonalAuditScanFragment(
    override val results: Results,
    viewModelSource: PersonalAuditScanViewModel.Source,
) : BaseBindingFragment<FragmentPersonalAuditScanBinding>(), BundleKeyProvider<PersonalAuditScanParams>,
    ViewModelHost<FragmentPersonalAuditScanBinding, PersonalAuditScanViewModel, PersonalAuditScanViewModel.PersonalAuditScanViewState>,
    AcceptsResult<PersonalAuditScanNavigation.SeldeRaScanResults<*>> {

    /**
     * The key is the fragment's class name, so whoever opens this screen must put the params under
     * that name.
     */
    override val BUNDLE_KEY: BundleKey<PersonalAuditScanParams> = BundleKey(PersonalAuditScanFragment::class.java.name)

    /**
     * The arguments must hold the params, or the !! throws on first access to the view model; the
     * empty extras leave the factory only the params that it is given.
     */
    override val viewModel: PersonalAuditScanViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = {
            viewModelSource.create(BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, PersonalAuditScanParams::class.java)!!)
        },
    )

    override val title: String
        get() = getString(R.string.audit_my_tools)

    /** The items that the barcode scanner found. */
    val resultJob = collectResults {
        // The view model marks found only those scanned ids that belong to the audit's items;
        // other ids are ignored.
        collect(PersonalAuditScanNavigation.SeldeRaScanResults.AuditPlaceBarcodeScannerResult) { itemIds -> viewModel.onItemsScanned(itemIds) }
    }

    /**
     * Each row's click listener carries the row item's id as an AuditEntry.
     */
    private val adapter = AuditRowsAdapter { item -> ListClickListener(3, this, AuditEntry(item.id.toLong())) }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentPersonalAuditScanBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentPersonalAuditScanBinding.addViewListeners() {
        rvItems.layoutManager = LinearLayoutManager(context)
        rvItems.adapter = adapter
        btnScan.setOnClickListener { viewModel.onScanClicked() }
        btnSummary.setOnClickListener { viewModel.onSummaryClicked() }
    }

    override fun onViewModelInitialized() {
        // Observing with viewLifecycleOwner stops row updates once the view is destroyed.
        viewModel.rows.observe(viewLifecycleOwner) { adapter.rows = it }
    }

    override fun FragmentPersonalAuditScanBinding.updateView(viewState: PersonalAuditScanViewModel.PersonalAuditScanViewState) {
        // Found comes first and the total second, so 2 of 5 items found passes 2 and then 5 to the
        // string.
        tvFoundCount.text = getString(R.string.personal_audit_found_count, viewState.foundCount, viewState.itemCount)
    }

    override fun onPrepareMenu(menu: Menu) = Unit

    override fun onMenuClosed(menu: Menu) = Unit

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The up button is consumed here; any other item goes to the superclass.
        if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            return true
        }
        return super.onMenuItemSelected(menuItem)
    }
}
