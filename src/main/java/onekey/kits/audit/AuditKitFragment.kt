/*
 * Shows a kit's items as rows with a found box, keeps them in step with the view model's
 * shownItems flow, and passes scans and Finish on to KitAuditViewModel. The scanner's answer comes
 * back through collectResults and is merged into the view model's selection, which re-emits
 * shownItems and so rebuilds the rows. Finish needs a file path and its FileProvider uri, made
 * here because both come from the Context.
 */
package onekey.kits.audit

import android.os.Environment
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.listeners.ActionClickListener
import app.listeners.SelectionClickListener
import app.results.Results
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentKitAuditBinding
import java.io.File
import kotlinx.coroutines.launch
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost
import util.ContextUtils

/**
 * The kit's audit (app.navigation.kits.AuditKitAction), opened with the kit's id: the kit's items, each ticked as
 * found by a tap on its row or its box, or by the barcode scanner; Finish opens the audit's report.
 */
class AuditKitFragment(
    override val results: Results,
    viewModelFactory: KitAuditViewModel.Factory,
) : BindingArgsFragment<FragmentKitAuditBinding, Long>(),
    ViewModelHost<FragmentKitAuditBinding, KitAuditViewModel, KitAuditViewModel.ViewState>,
    AcceptsResult<KitAuditNavigation.KitAuditResults<*>> {

    private val kitId: Long by arg()

    /**
     * viewModels keeps one view model per fragment store, so the factory made for kitId is used
     * only when none exists yet, and the view model outlives configuration changes.
     */
    override val viewModel: KitAuditViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactory.create(kitId) },
    )

    /** The items that the scanner found are ticked. */
    val resultJob = collectResults {
        // The ids are added to the selection and never removed from it, so a scan can only tick
        // more items.
        collect(KitAuditNavigation.KitAuditResults.KitAuditBarcodeScannerResult) { ids -> viewModel.onItemsScanned(ids) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentKitAuditBinding.inflate(inflater, parent, attachToRoot)

    /** A row for each of the kit's items, ticked while it is found. */
    override fun onViewModelInitialized() {
        coroutineScope.launch {
            viewModel.shownItems.collect { items ->
                val rows = viewBinding.binding?.llKitAuditItems ?: return@collect
                rows.removeAllViews()
                for ((item, found) in items) {
                    val row = layoutInflater.inflate(R.layout.item_kit_audit, rows, false)
                    // The model number leads only when it is non-null and non-empty: model "A1"
                    // with description "Drill" shows "A1 Drill", and an empty model shows just
                    // "Drill".
                    row.findViewById<TextView>(R.id.tvKitAuditItem)!!.text =
                        listOfNotNull(item.modelNumber?.takeIf { it.isNotEmpty() }, item.itemDescription).joinToString(" ")
                    val box = row.findViewById<CheckBox>(R.id.cbKitAuditFound)!!
                    // Each rebuild sets the box from the view model, so the box follows the
                    // selection held there.
                    box.isChecked = found
                    row.setOnClickListener(SelectionClickListener(3, this@AuditKitFragment, item))
                    box.setOnClickListener(ActionClickListener(4, this@AuditKitFragment, item))
                    rows.addView(row)
                }
            }
        }
    }

    override fun FragmentKitAuditBinding.updateView(viewState: KitAuditViewModel.ViewState) {
        tvKitAuditFound.text = viewState.foundText
    }

    override fun FragmentKitAuditBinding.addViewListeners() {
        btnKitAuditScan.setOnClickListener { viewModel.onScanClicked() }
        btnKitAuditFinish.setOnClickListener {
            val context = requireContext()
            // The report is named from a string resource with the kit's id and lives in the app's
            // own Downloads folder; its uri is made before the file exists, and the view model
            // writes the PDF to this file before it opens that uri.
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), getString(R.string.kit_audit_report_title, kitId.toString()))
            viewModel.onFinishClicked(file, FileProvider.getUriForFile(context, ContextUtils.getFileProviderAuthority(context), file))
        }
    }
}
