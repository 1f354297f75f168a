package worklight

/**
 * The view state of a setup's work light control, as a setup screen's state shows it: whether it can be used, its
 * duration (a string resource) and the seek bar of its brightness.
 */
interface WorkLightControlListener {
    val workLightControlEnabled: Boolean
    var workLightDurationValue: Int
    var workLightBrightnessSeekBarMax: Int
    var workLightBrightnessSeekBarValue: Int
}
