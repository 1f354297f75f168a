/*
 * Declares the read-only view state for four drive control sections: max speed, bolt removal,
 * custom torque and trigger ramp-up. The Int titles and value labels hold string resource ids, and
 * the nullable String labels and values stay null until the view model fills them. Each section
 * also exposes a seek bar max and value pair.
 */
package app.drivecontrol

import app.viewmodel.BaseViewModel

interface DriveControlState : BaseViewModel.ViewState {
    val maxSpeedTitle: Int
    val maxSpeedValue: String?
    val maxSpeedValueLabel: Int
    val maxSpeedMinLabel: String?
    val maxSpeedMaxLabel: String?
    val maxSpeedSeekBarMax: Int
    val maxSpeedSeekBarValue: Int

    /**
     * Both this flag and boltRemovalSwitchToggleState are set from the same bolt removal enabled
     * flag by the view model.
     */
    val boltRemovalEnabled: Boolean
    val boltRemovalTitle: Int
    val boltRemovalSwitchToggleState: Boolean
    val boltRemovalValueLabel: Int
    val boltRemovalValue: String?
    val boltRemovalMinLabel: String?
    val boltRemovalMaxLabel: String?
    val boltRemovalSeekBarMax: Int
    val boltRemovalSeekBarValue: Int

    /**
     * Like the bolt removal pair, this and customTorqueToggleState both mirror one custom drive
     * control enabled flag.
     */
    val customTorqueEnabled: Boolean
    val customTorqueToggleState: Boolean
    val customTorqueTitle: Int
    val customTorqueValue: String?
    val customTorqueValueLabel: Int
    val customTorqueMinLabel: String?
    val customTorqueMaxLabel: String?
    val customTorqueSeekBarMax: Int
    val customTorqueSeekBarValue: Int

    /**
     * Trigger ramp-up has no value or value label, only a title, range labels and a seek bar.
     */
    val triggerRampUpTitle: Int
    val triggerRampUpMinLabel: String?
    val triggerRampUpMaxLabel: String?
    val triggerRampUpSeekBarMax: Int
    val triggerRampUpSeekBarValue: Int

}
