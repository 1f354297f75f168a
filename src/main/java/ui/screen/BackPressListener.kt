package ui.screen

/**
 * Implemented by screens that can intercept the device back button.
 */
interface BackPressListener {

    /**
     * Passes device's back button presses.
     *
     * @return true if the back press has been intercepted (consumed).
     */
    fun onDeviceBackPressed(): Boolean
}
