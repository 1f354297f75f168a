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
     * Called by SelectionController.onRefresh before setDisplayIndex, with the last of the setting's positions: the
     * seek bar's most.
     */
    fun setStoredIndex(index: Int) {
        triggerRampUpSeekBarMax = index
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
