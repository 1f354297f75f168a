package firmware.update

import app.util.convert.ValueHelpers

/**
 * Verifying is both Finished and Active. Idle and Aborted are neither, so `is` checks on these
 * groups depend on this layout.
 */
sealed interface TransferState {

    sealed interface Finished : TransferState

    sealed interface Active : TransferState

    sealed interface Running : TransferState, Active

    object Idle : TransferState
    object Skipped : Running
    object Cancelled : Running
    object Stopped : Finished
    object Aborted : TransferState
    object Retrying : Running
    object Completed : Running
    object Failed : Finished
    object Queued : Running
    object Starting : Finished
    object Paused : Running
    object Resuming : Finished
    object Done : Running
    object Verifying : Finished, Active
    /**
     * With 512 of 2048 bytes written, progress is 0.25. A totalBytes of zero or less divides by 1.
     */
    data class WriteTransferInProgress(
        val writtenBytes: Int,
        val totalBytes: Int
    ) : Finished {

        // Total is clamped to at least 1 to avoid dividing by zero
        val progress: Float = writtenBytes / ValueHelpers.clamp(totalBytes, 1, Int.MAX_VALUE).toFloat()
    }
    object Blocked : Running
    object Waiting : Finished
    object Timeout : Running
    object Unknown : Finished
}
