/*
 * Turns an UpdateViewState into what a modal bottom sheet shows, and keeps the sheet's visibility
 * in step with it. rememberUpdateState writes the Compose state fields on each recomposition. The
 * derived states recompute from those fields when they are read. A coroutine launched during
 * construction watches the derived sheet state and expands or hides the SheetState until
 * onForgotten cancels it.
 */
package update.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import firmware.update.StatusInfo
import firmware.update.TransferState
import flows.merged
import flows.onEachValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import logging.TagLogger
import ota.UpdateViewModel.UpdateViewState

@OptIn(ExperimentalMaterial3Api::class)
class UpdateState(
    initialState: UpdateViewState,
    expanded: Boolean,
    autoHide: Boolean,
    coroutineScope: CoroutineScope,
    onUpdateSheetDismissed: () -> Unit,
) : RememberObserver {
    val logger = TagLogger(UpdateState::class.simpleName!!)

    /**
     * While true, a Done status produces no sheet. rememberUpdateState resets it once a non-Done
     * transfer state arrives.
     */
    val hideSuccess = mutableStateOf(false)

    val state = mutableStateOf(initialState)
    val expanded = mutableStateOf(expanded)
    val onDismissed = mutableStateOf(onUpdateSheetDismissed)
    val autoHide = mutableStateOf(autoHide)

    /**
     * The info is exposed only while the sheet is expanded. When collapsed this yields null even
     * if the view state carries info.
     */
    val statusInfo: State<StatusInfo?> = derivedStateOf {
        val info = state.value.info
        if (this@UpdateState.expanded.value) {
            info
        } else {
            null
        }
    }

    /**
     * progressText holds a string resource id, not a number to display.
     */
    data class UpdateSheetState(
        val statusValue: TransferState,
        val progressText: Int,
        val progressValue: Float,
        // a progress bar that indicates that some work is being done
        val showIndeterminateProgress: Boolean,
        val showSuccess: Boolean,
    )

    /**
     * The result is null when there is no transfer state, or when hideSuccess is set and the
     * status is Done. Otherwise it maps the status to a text resource and a progress value.
     */
    val sheetState: State<UpdateSheetState?> =
        derivedStateOf {
            val status = state.value.transferState
            var sheet: UpdateSheetState? = null
            // without a transfer state the sheet is not shown at all
            if (status != null) {
                // The Done state is still written to state, so clearing hideSuccess later makes
                // the success sheet reappear without a new status.
                if (hideSuccess.value && status is TransferState.Done) {
                    if (logger.isLoggable(4, null)) {
                        logger.log(4, null, "Success State suppressed due to hideSuccess being set", null)
                    }
                } else {
                    sheet =
                        UpdateSheetState(
                            status,
                            when (status) {
                                TransferState.Preparing -> R.string.firmware_update_starting

                                TransferState.Connecting,
                                TransferState.Bonding,
                                TransferState.Erasing,
                                TransferState.Validating,
                                is TransferState.Writing,
                                TransferState.Verifying,
                                TransferState.Rebooting,
                                -> R.string.firmware_update_text

                                TransferState.Done -> R.string.firmware_update_lookup

                                TransferState.ValidationFailed,
                                TransferState.TimedOut,
                                TransferState.WriteFailed,
                                TransferState.Cancelled,
                                TransferState.VerificationFailed,
                                TransferState.ReconnectFailed,
                                TransferState.RebootFailed,
                                TransferState.ConnectionFailed,
                                TransferState.BondingFailed,
                                TransferState.EraseFailed,
                                -> R.string.firmware_update_cancel
                            },
                            when (status) {
                                // Progress is a base of 0 or 1 plus the Writing fraction. Writing
                                // with progress 0.4 gives 0.0 + 0.4 = 0.4, Verifying gives 1.0 + 0
                                // = 1.0, and every failure before verification drops back to 0.
                                TransferState.Preparing,
                                TransferState.Connecting,
                                TransferState.ConnectionFailed,
                                TransferState.Bonding,
                                TransferState.BondingFailed,
                                TransferState.EraseFailed,
                                TransferState.ValidationFailed,
                                TransferState.Erasing,
                                TransferState.Validating,
                                TransferState.TimedOut,
                                TransferState.Cancelled,
                                TransferState.WriteFailed,
                                is TransferState.Writing,
                                -> 0.0f

                                TransferState.Verifying,
                                TransferState.VerificationFailed,
                                TransferState.Rebooting,
                                TransferState.ReconnectFailed,
                                TransferState.Done,
                                TransferState.RebootFailed,
                                -> 1.0f
                            } + ((status as? TransferState.Writing)?.progress ?: 0.0f),
                            status !is TransferState.Stopping,
                            status is TransferState.Done,
                        )
                }
            }
            sheet
        }

    /**
     * The initial value matches the first sheetState, because hideSuccess starts false, so the
     * sheet opens without an animation when a transfer is already running.
     */
    val bottomSheetState: SheetState =
        SheetState(
            skipPartiallyExpanded = true,
            initialValue = if (initialState.transferState == null) {
                SheetValue.Hidden
            } else {
                SheetValue.Expanded
            },
            confirmValueChange = {
                // hiding is only allowed once there is no sheet content left
                it == SheetValue.Expanded || sheetState.value == null
            },
        )

    /**
     * Carries retry requests from the collector back into the merged stream. It has no replay, so
     * nothing emitted before collection starts is kept.
     */
    private val visibilityFlow = MutableSharedFlow<Boolean>()

    private val bottomSheetUpdateJob =
        listOf(
            snapshotFlow {
                val currentlyVisible = bottomSheetState.currentValue != SheetValue.Hidden
                val shouldBeVisible = sheetState.value != null
                if (currentlyVisible != shouldBeVisible) {
                    shouldBeVisible
                } else {
                    null
                }
            },
            visibilityFlow,
        ).merged()
            .filterNotNull()
            .onEachValue { visible ->
                try {
                    if (visible) {
                        // expand and hide suspend until the animation ends, and the collector
                        // handles one value at a time.
                        bottomSheetState.expand()
                    } else {
                        bottomSheetState.hide()
                    }
                } catch (e: Throwable) {
                    // request the same visibility again when the animation did not complete
                    visibilityFlow.emit(visible)
                    // The error is rethrown after the retry is queued, so the failure still
                    // reaches the flow and is not swallowed here.
                    throw e
                }
            }
            .launchIn(coroutineScope)

    override fun onRemembered() {
    }

    override fun onForgotten() {
        // The job was started by the property initializer, so cancelling here is what stops the
        // visibility syncing once this state leaves composition.
        bottomSheetUpdateJob.cancel()
    }

    override fun onAbandoned() {
    }
}
