/*
 * Drives the high torque EA custom drive control setup with the same five slots and the same drive
 * value routing as the D-handle control, but with MaxSpeedFeatureBase,
 * AdaptiveOutputControlFeatureBase and ImpactUpDownShiftFeature in the first three slots. A drive
 * value is also copied into the bolt removal speed whenever bolt removal counts as disabled, and
 * it counts as enabled only when the feature is both aligned and enabled. Sends go through the
 * SetupBase sendGarveLinCommand. The updating flag holds them back while setDriveValue writes.
 */
package garvelin

import basefeature.AdaptiveOutputControlFeatureBase
import basefeature.MaxSpeedFeatureBase
import app.feature.impl.ImpactCountingWithShutdownFeature
import app.feature.impl.ImpactUpDownShiftFeature
import feature.FeatureBase
import ids.ModeType
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import setups.SetupBase
import toolsetting.SettingComponent
import toolsetting.SettingsSnapshot
import toolstate.BoltRemovalToolState
import toolstate.CustomDriveToolState
import toolstate.MaxSpeedToolState
import toolstate.TriggerRampUpFeatureState
import triggerramp.TriggerRampUpFeature

class HighTorqueEaGarveLinControl(setup: Setup, version: Int) : SetupBase(setup, version),
    MaxSpeedToolState, CustomDriveToolState, BoltRemovalToolState, TriggerRampUpFeatureState {

    lateinit var maxSpeedRPMHighTorqueFeature: MaxSpeedFeatureBase

    lateinit var adaptiveOutputControlFeature: AdaptiveOutputControlFeatureBase

    lateinit var boltRemovalFeature: ImpactUpDownShiftFeature

    lateinit var customTorqueControlFeature: ImpactCountingWithShutdownFeature

    lateinit var triggerRampUpFeature: TriggerRampUpFeature

    /**
     * Set only inside setDriveValue; while it is true, sendGarveLinCommand skips the SetupBase
     * send.
     */
    private var updating = false

    override val activeSetting: SettingComponent
        get() = if (customTorqueControlFeature.isEnabled) {
            adaptiveOutputControlFeature.cachedSetting ?: adaptiveOutputControlFeature.createSetting()
        } else {
            maxSpeedRPMHighTorqueFeature.setting
        }

    override fun setDriveValue(value: Int) {
        updating = true
        if (customTorqueControlFeature.isEnabled) {
            adaptiveOutputControlFeature.setValue(value)
        } else {
            maxSpeedRPMHighTorqueFeature.setting.setValue(value)
        }
        // Example: if the feature is enabled but not aligned, isBoltRemovalEnabled is false, so a
        // drive value of 40 also becomes the removal speed; if both are true, the removal speed is
        // left alone.
        if (!isBoltRemovalEnabled()) {
            boltRemovalFeature.setRemovalSpeed(value)
        }
        // Must be cleared before the send, or sendGarveLinCommand skips it.
        updating = false
        sendGarveLinCommand()
    }

    override fun sendGarveLinCommand() {
        // The only check added here is the updating flag, before this defers to SetupBase.
        if (!updating) {
            super.sendGarveLinCommand()
        }
    }

    override fun getSetupType() = ModeType.GEN_3_HIGH_TORQUE_EA_CUSTOM_DRIVE_CONTROL_SETUP
    override fun getCustomTorqueStatus(): SettingsSnapshot = customTorqueControlFeature.component
    override fun isCustomTorqueControlEnabled(): Boolean = customTorqueControlFeature.isEnabled
    override fun getBoltRemovalSetting(): SettingComponent = boltRemovalFeature.removalSpeedComponent
    /**
     * Both conditions must hold; a feature that reports enabled but not aligned counts as disabled
     * here and in setDriveValue.
     */
    override fun isBoltRemovalEnabled(): Boolean = boltRemovalFeature.isAligned() && boltRemovalFeature.isEnabled
    override fun setBoltRemovalValue(value: Int) {
        boltRemovalFeature.setRemovalSpeed(value)
    }

    override fun getFeatures(): Array<FeatureBase> {
        return arrayOf(
            maxSpeedRPMHighTorqueFeature,
            adaptiveOutputControlFeature,
            boltRemovalFeature,
            customTorqueControlFeature,
            triggerRampUpFeature,
        )
    }

    override fun getTriggerRampUpStatus(): SettingsSnapshot = triggerRampUpFeature.snapshot

    /**
     * Slot i of setup.features feeds feature i, with null passed when setup.features is null; the
     * order must match applyFeatures and getFeatures.
     */
    override fun initFeatures() {
        maxSpeedRPMHighTorqueFeature = MaxSpeedFeatureBase(this, setup.features?.get(0), 0)
        adaptiveOutputControlFeature = AdaptiveOutputControlFeatureBase(this, setup.features?.get(1))
        boltRemovalFeature = ImpactUpDownShiftFeature(this, setup.features?.get(2))
        customTorqueControlFeature = ImpactCountingWithShutdownFeature(this, setup.features?.get(3))
        triggerRampUpFeature = TriggerRampUpFeature(this, setup.features?.get(4))
    }

    /**
     * Fewer than five entries throws IndexOutOfBoundsException after the earlier features have
     * been applied.
     */
    override fun applyFeatures(features: List<Feature>) {
        maxSpeedRPMHighTorqueFeature.applyFeature(features[0])
        adaptiveOutputControlFeature.applyFeature(features[1])
        boltRemovalFeature.applyFeature(features[2])
        customTorqueControlFeature.applyFeature(features[3])
        triggerRampUpFeature.applyFeature(features[4])
    }
}
