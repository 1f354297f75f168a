/*
 * Declares the read-only state that the drive settings screen renders for max speed, bolt removal,
 * custom torque, trigger ramp-up and work light. Int Title and ValueLabel fields hold string
 * resource ids, Min/Max label and Value texts may be null, and SeekBar fields hold slider ranges
 * and positions; GarveLinViewState implements it.
 */
package app.drivemode.settings

import app.viewmodel.BaseViewModel

interface GarveLinState : BaseViewModel.ViewState {
    val maxSpeedTitle: Int

    val maxSpeedValue: String?

    val maxSpeedValueLabel: Int
    val maxSpeedMinLabel: String?
    val maxSpeedMaxLabel: String?

    val maxSpeedSeekBarMax: Int
    val maxSpeedSeekBarValue: Int
    val boltRemovalEnabled: Boolean

    val boltRemovalTitle: Int
    val boltRemovalSwitchToggleState: Boolean

    val boltRemovalValueLabel: Int

    val boltRemovalValue: String?
    val boltRemovalMinLabel: String?
    val boltRemovalMaxLabel: String?

    val boltRemovalSeekBarMax: Int
    val boltRemovalSeekBarValue: Int
    val customTorqueEnabled: Boolean
    val customTorqueToggleState: Boolean

    val customTorqueTitle: Int

    val customTorqueValue: String?

    val customTorqueValueLabel: Int
    val customTorqueMinLabel: String?
    val customTorqueMaxLabel: String?

    val customTorqueSeekBarMax: Int
    val customTorqueSeekBarValue: Int

    val triggerRampUpTitle: Int
    val triggerRampUpMinLabel: String?
    val triggerRampUpMaxLabel: String?

    val triggerRampUpSeekBarMax: Int
    val triggerRampUpSeekBarValue: Int

    /**
     * Unlike the other Value fields, this one is a string resource id, not a text.
     */
    val workLightDurationValue: Int
    val workLightBrightnessSeekBarMax: Int
    val workLightBrightnessSeekBarValue: Int
}
