package addflow.trackingtag

import kotlinx.coroutines.delay

class TimeoutErrorCoroutine(private val viewModel: TrackingTagQrScanViewModel) {
    suspend fun run(){
        // delay takes milliseconds, so this waits 30 seconds.
        delay(30_000)
        // Shows the error tray when nothing has been scanned once the delay is over.
        if (viewModel.currentText.isEmpty()) {
            viewModel.viewState.apply {
                // Texts are filled only when the tray is hidden, so an error already on screen
                // keeps its message.
                if (!errorTrayVisible) {
                    errorTrayVisible = true
                    errorTitle = viewModel.resourceProvider.getString(R.string.tracking_tag_scan_timeout_title)
                    errorDescription = viewModel.resourceProvider.getString(R.string.tracking_tag_scan_timeout_description)
                    errorAdditionalDescription = viewModel.resourceProvider.getString(R.string.tracking_tag_scan_timeout_additional)
                }

            }
        }
    }
}
