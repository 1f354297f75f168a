package app.drill.control

/** The view state of a drill setup's clutch torque range control: its end labels (string resources) and seek bar. */
interface ClutchTorqueRangeControl {
    val clutchTorqueRangeMaxLabel: Int
    val clutchTorqueRangeMinLabel: Int
    var clutchTorqueRangeSeekBarMax: Int
    var clutchTorqueRangeSeekBarValue: Int
}
