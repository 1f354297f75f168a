package components

/**
 * The view state of a setup's max speed control, as a setup screen's state shows it: its title and value label (string
 * resources), its value, and the seek bar that sets it with the labels at its ends.
 */
interface ControlSetupListener {
    val maxSpeedTitle: Int
    var maxSpeedValue: String?
    val maxSpeedValueLabel: Int
    var maxSpeedMinLabel: String?
    var maxSpeedMaxLabel: String?
    var maxSpeedSeekBarMax: Int
    var maxSpeedSeekBarValue: Int
}
