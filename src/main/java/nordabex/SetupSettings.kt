package nordabex

/**
 * The view of a setup's custom torque: whether it can be used and is switched on, its title and value label (string
 * resources), its value, and the seek bar that sets it with the labels at its ends.
 */
interface SetupSettings {
    /** The custom torque can be used. */
    fun setEnabled(enabled: Boolean) {
        customTorqueEnabled = enabled
    }

    var customTorqueEnabled: Boolean
    var customTorqueToggleState: Boolean
    val customTorqueTitle: Int
    var customTorqueValue: String?
    val customTorqueValueLabel: Int
    var customTorqueMinLabel: String?
    var customTorqueMaxLabel: String?
    var customTorqueSeekBarMax: Int
    var customTorqueSeekBarValue: Int
}
