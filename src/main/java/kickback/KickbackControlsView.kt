package kickback

/**
 * View contract of a drill's two speeds: for each, its title, its value as shown and its value label (a string
 * resource), the labels at its seek bar's ends and the seek bar.
 */
interface KickbackControlsView {
    var highSpeedRPMTitle: String?
    var highSpeedRPMValue: String?
    val highSpeedRPMValueLabel: Int
    var highSpeedRPMMinLabel: String?
    var highSpeedRPMMaxLabel: String?
    var highSpeedRPMSeekBarMax: Int
    var highSpeedRPMSeekBarValue: Int
    var lowSpeedRPMTitle: String?
    var lowSpeedRPMValue: String?
    val lowSpeedRPMValueLabel: Int
    var lowSpeedRPMMinLabel: String?
    var lowSpeedRPMMaxLabel: String?
    var lowSpeedRPMSeekBarMax: Int
    var lowSpeedRPMSeekBarValue: Int
}
