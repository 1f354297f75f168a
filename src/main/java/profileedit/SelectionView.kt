package profileedit

/**
 * The view of a setup's trigger ramp-up: its title and end labels (string resources) and the seek bar that shows its
 * setting.
 */
interface SelectionView {
    val triggerRampUpTitle: Int
    val triggerRampUpMinLabel: Int
    val triggerRampUpMaxLabel: Int
    var triggerRampUpSeekBarMax: Int
    var triggerRampUpSeekBarValue: Int

    /**
     * Called by SelectionController.onRefresh before setDisplayIndex. The seek bar shows the stored index until a
     * display index replaces it.
     */
    fun setStoredIndex(index: Int) {
        triggerRampUpSeekBarValue = index
    }

    fun setDisplayIndex(index: Int) {
        triggerRampUpSeekBarValue = index
    }

    val minIndex: Int
        get() = 0
    val maxIndex: Int
        get() = triggerRampUpSeekBarMax
    val stepSize: Int
        get() = 1
    val defaultIndex: Int
        get() = 0
    val itemCount: Int
        get() = triggerRampUpSeekBarMax + 1
}
