package drillcontrols

/** The view state of a drill setup's max speed control: its high and low speeds, each with its title, value and seek bar. */
interface MaxSpeedControl {
    val highSpeedTitle: Int
    var highSpeedValue: String?
    val highSpeedValueLabel: Int
    var highSpeedMinLabel: String?
    var highSpeedMaxLabel: String?
    var highSpeedSeekBarMax: Int
    var highSpeedSeekBarValue: Int
    val lowSpeedTitle: Int
    var lowSpeedValue: String?
    val lowSpeedValueLabel: Int
    var lowSpeedMinLabel: String?
    var lowSpeedMaxLabel: String?
    var lowSpeedSeekBarMax: Int
    var lowSpeedSeekBarValue: Int
}
