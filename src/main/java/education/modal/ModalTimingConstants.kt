package education.modal

/**
 * Shared timing for the modal auto-dismiss. 3000L equals three seconds.
 */
object ModalTimingConstants {
    /** Duration in milliseconds to wait before dismissing the modal */
    const val DISMISS_DELAY_MILLIS = 3000L
}
