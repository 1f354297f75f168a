package app.nortalia

import alertdialog.DialogButton
import alertdialog.DialogState
import alertdialog.errorDialog
import android.graphics.BitmapFactory
import app.core.Result
import barcode.BarcodeReader
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import mvi.MviViewModel
import onekey.addflow.data.ProductSearchResponse
import onekey.addflow.qr.QrScanNavigation
import photos.PhotoUtils
import products.ProductRepository

/** The QR scanner's texts: its title, the lines over and under the camera, the torch's button and the camera's warning. */
data class ScannerState(
    val title: String,
    val headerText: String,
    val subtitleText: String,
    val torchButtonText: String,
    val bottomText: String,
    val cameraPermissionWarning: String,
)

/**
 * The item type choice's QR scanner: a code read by the camera, typed, or read from a photo of the gallery is looked up
 * in the product catalog ([products]); a product found opens its add-item form through [navigation], with the code and
 * the time of the scan; a code that finds none offers to scan again.
 */
class ScannerViewModel(
    coroutineScope: CoroutineScope,
    val resourceProvider: ResourceProvider,
    val navigation: QrScanNavigation,
    val products: ProductRepository,
    val photos: PhotoUtils,
) : MviViewModel<ScannerState>(
    coroutineScope,
    ScannerState(
        title = resourceProvider.getString(R.string.qr_scanner_title),
        headerText = resourceProvider.getString(R.string.qr_scanner_header),
        subtitleText = resourceProvider.getString(R.string.qr_scanner_subtitle),
        torchButtonText = resourceProvider.getString(R.string.qr_scanner_torch),
        bottomText = resourceProvider.getString(R.string.qr_scanner_bottom),
        cameraPermissionWarning = resourceProvider.getString(R.string.qr_scanner_camera_permission),
    ),
) {
    val dialogs = ScannerDialogs(this)

    /** The code that the camera read last: the camera reads it frame after frame, and it is looked up once. */
    var lastScannedCode: String? = null

    /** Runs [block] in this view model's scope. */
    fun intent(block: suspend () -> Unit) = coroutineScope.launch { block() }

    suspend fun handleCode(code: String) {
        when (val result = products.search(code.trim()).await()) {
            is Result.Success ->
                if (result.data.items.isEmpty()) {
                    effect(dialogs.retryScanDialog())
                } else {
                    effect(navigation.createAddItemAction(ProductSearchResponse(barcode = code), System.currentTimeMillis(), ""))
                }
            is Result.Error -> effect(resourceProvider.errorDialog(result.errorMessage, dialogs::scanAgain))
            is Result.Failure ->
                effect(resourceProvider.errorDialog(resourceProvider.getString(R.string.products_no_network_connection), dialogs::scanAgain))
        }
    }

    /** Opens the device's picker; the first code read in the photo picked is handled as a scanned one. */
    suspend fun selectPhotoFromGallery() {
        val picked = suspendCancellableCoroutine<String?> { picking -> effect(PhotoUtils.pickImage { picking.resume(it) }) } ?: return
        val code = photos.resolve(picked)?.let(BitmapFactory::decodeFile)?.let(BarcodeReader::read)?.firstOrNull()
        if (code == null) effect(dialogs.retryScanDialog()) else handleCode(code)
    }
}

/** The QR scanner's dialogs. */
class ScannerDialogs(private val viewModel: ScannerViewModel) {
    /** No product found for a code: its button lets the camera read the same code again. */
    fun retryScanDialog() = with(viewModel.resourceProvider) {
        DialogState(
            title = getString(R.string.qr_scanner_retry_title),
            text = getString(R.string.qr_scanner_retry_message),
            buttons = listOf(DialogButton(getString(R.string.qr_scanner_retry_button), ::scanAgain)),
        )
    }

    fun scanAgain() {
        viewModel.lastScannedCode = null
    }
}

/** A code that the camera read: a code other than the last one read is handled. */
class ScanResultAction(private val viewModel: ScannerViewModel) : (String) -> Unit {
    override fun invoke(code: String) {
        if (code == viewModel.lastScannedCode) return
        viewModel.lastScannedCode = code
        viewModel.intent { viewModel.handleCode(code) }
    }
}

/** The scanner's back: the screen closes. */
class ScannerBackAction(private val viewModel: ScannerViewModel) : () -> Unit {
    override fun invoke() = viewModel.effect(viewModel.navigation.pop)
}
