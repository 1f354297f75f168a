package onekey.kits.audit

import alertdialog.DialogFactory
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import app.core.Result
import app.viewmodel.BaseViewModel
import audit.WebReportService
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import effects.LoadState
import inventory.KitRepository
import items.KitItem
import java.io.File
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import onekey.audit.data.KitAuditRequest

/**
 * A kit's audit: the kit's items, each ticked as found (a tap, or the barcode scanner), how many are found, and the
 * audit's report, the PDF that the backend makes of the items confirmed, opened in a viewer.
 */
class KitAuditViewModel(
    coroutineScope: CoroutineScope,
    kits: KitRepository,
    private val reports: WebReportService,
    val navigation: KitAuditNavigation,
    private val resources: ResourceProvider,
    val kitId: Long,
) : BaseViewModel<KitAuditViewModel.ViewState>(coroutineScope) {

    override val viewState = ViewState()

    var items: List<KitItem> = emptyList()
    val selectedIds = LinkedHashSet<Int>()

    /** Each item with whether it is ticked, as of the last [refreshItems]. */
    val shownItems = MutableStateFlow<List<Pair<KitItem, Boolean>>>(emptyList())

    init {
        kits.observeKitItems(kitId).onEach {
            items = it
            refreshItems()
            refreshSelection()
        }.launchIn(this)
    }

    fun refreshItems() {
        shownItems.value = items.map { it to (it.id in selectedIds) }
    }

    fun refreshSelection() {
        viewState.foundText = resources.getString(R.string.kit_audit_found, selectedIds.size, items.size)
    }

    /** The scanner opens with the items found so far; it answers those that it finds ([onItemsScanned]). */
    fun onScanClicked() = sendViewEffect(navigation.createBarcodeScanner(kitId, LinkedHashSet<Any>(selectedIds)))

    fun onItemsScanned(ids: Set<Int>) {
        selectedIds += ids
        refreshItems()
        refreshSelection()
    }

    /** The backend's report of the items confirmed is written to [file] and opened, by [uri], in a PDF viewer. */
    fun onFinishClicked(file: File, uri: Uri) = launch {
        sendViewEffect(LoadState.TextMessage(resources.getString(R.string.generating_report)))
        val offset = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60_000
        val result = reports.sendKitAudit(KitAuditRequest(kitId, selectedIds.map { it.toLong() }, offset))
        sendViewEffect(LoadState.Hide)
        if (result is Result.Success) {
            file.writeBytes(result.data.pdfBuffer.toByteArray())
            sendViewEffect(navigation.openPdf(uri, resources.getString(R.string.kit_audit_open_report), resources.getString(R.string.kit_audit_no_pdf_viewer)))
        } else {
            sendViewEffect(DialogFactory.create(resources, resources.getString(R.string.an_error_occurred_while_accessing_the_audit_report)))
        }
    }

    inner class ViewState : BaseViewModel.ViewState {
        var foundText: String by ObservableViewState("")
    }

    /** Makes the audit's view model for the kit [kitId]. */
    fun interface Factory {
        fun create(kitId: Long): ViewModelProvider.Factory
    }
}
