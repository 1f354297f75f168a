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
    object Cancelled : Running, Stopping
    object Stopped : Finished
    object Aborted : TransferState
    object Retrying : Running
    object Completed : Running
    object Failed : Finished
    object Queued : Running
    object Starting : Finished
    object Paused : Running
    object Resuming : Finished
    object Done : Running, Stopping
    object Verifying : Finished, Active, Step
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

    /**
     * A step of a firmware image's transfer to a tool, as the update sheet (`update.ui.UpdateState`) shows it:
     * preparing, linking to the tool, writing the image, checking it and restarting the tool, then done or failed.
     */
    sealed interface Step : TransferState

    /** The steps that end the transfer: done, cancelled, or failed. */
    sealed interface Stopping : Step

    object Preparing : Step
    object Connecting : Step
    object Bonding : Step
    object Erasing : Step
    object Validating : Step

    /** The image is being written; [progress] is the part written so far, from 0 to 1. */
    data class Writing(val progress: Float) : Step
    object Rebooting : Step

    object ConnectionFailed : Stopping
    object BondingFailed : Stopping
    object EraseFailed : Stopping
    object ValidationFailed : Stopping
    object TimedOut : Stopping
    object WriteFailed : Stopping
    object VerificationFailed : Stopping
    object ReconnectFailed : Stopping
    object RebootFailed : Stopping
}
