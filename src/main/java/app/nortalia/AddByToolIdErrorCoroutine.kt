/*
 * Turns a failed add-by-tool-id result into one dialog and emits it as a view model effect.
 * Request errors get a status dialog whose text comes from requestStatusConverter. Network errors
 * show their own message or a generic one. Unknown errors show a scan message for scan failures
 * and a logged generic failure otherwise. Each branch passes onClose to its dialog.
 */
package app.nortalia

import alertdialog.NoOpAction
import alertdialog.messageDialog
import alertdialog.requestStatusDialog
import android.util.Log
import logging.Logger

suspend fun AddByToolIdErrorCoroutine(
    viewModel: NortaLiaViewModel,
    error: ToolIdError,
    onClose: () -> Unit
) = with(viewModel) {
    val dialog = with(resourceProvider) {
        val title = getString(R.string.errorHeader)
        val closeText = getString(R.string.continueStr)

        when (error) {
            is RequestError ->
                requestStatusDialog(
                    this,
                    requestStatusConverter(this, error.code, error.message),
                    title,
                    onClose,
                    closeText,
                    NoOpAction.NOOP
                )

            is NetworkError ->
                messageDialog(
                    this,
                    error.message ?: getString(R.string.genericRequestFailureMsg),
                    onTextClick = onClose
                )

            is UnknownError ->
                when (error.kind) {
                    ToolIdErrorKind.SCAN_ERROR -> {
                        messageDialog(this, getString(R.string.tool_id_scan_error), onTextClick = onClose)
                    }

                    else -> {
                        // The error is logged only when the logger accepts ERROR level; the
                        // generic dialog is built either way.
                        if (Logger.isLoggable(Log.ERROR, null)) {
                            Logger.log(Log.ERROR, "Got Unknown Error From endpoint unexpectedly", error)
                        }
                        messageDialog(this, getString(R.string.genericRequestFailureMsg), onTextClick = onClose)
                    }
                }
        }
    }

    // Each error yields exactly one dialog, built from resources before it is emitted.
    effect(dialog)
}
