/*
 * Drives the D-handle custom drive control setup, built from five features that sit in fixed slots
 * of setup.features and are reported by getFeatures in that same order. Whether the custom torque
 * control feature is enabled decides which feature owns the drive value: the adaptive output
 * control feature when it is on, the max speed feature's setting when it is off. setDriveValue
 * writes through that choice and then calls sendGarveLinCommand. The updating flag is the state
 * shared by those two methods. It holds back sends while a value is being written.
 */
package garvelin

import app.feature.impl.BoltRemovalReverseSpeedFeature
import app.feature.impl.ImpactCountingWithShutdownFeature
import app.feature.impl.SharedPercentFeature
import app.feature.impl.SharedSpeedFeature
import feature.FeatureBase
import ids.ModeType
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import request.SetupRequest
import setups.SetupBase
import toolsetting.SettingComponent
import toolsetting.SettingsSnapshot
import toolstate.BoltRemovalToolState
import toolstate.CustomDriveToolState
import toolstate.MaxSpeedToolState
import toolstate.TriggerRampUpFeatureState
import triggerramp.TriggerRampUpFeature

class DHandleGarveLinControl(setup: Setup, version: Int) : SetupBase(setup, version), MaxSpeedToolState,
    CustomDriveToolState, BoltRemovalToolState, TriggerRampUpFeatureState {

    lateinit var maxSpeedRPMHighTorqueFeature: SharedPercentFeature

    lateinit var adaptiveOutputControlFeature: SharedSpeedFeature

    lateinit var boltRemovalFeature: BoltRemovalReverseSpeedFeature

    lateinit var customTorqueControlFeature: ImpactCountingWithShutdownFeature

    lateinit var triggerRampUpFeature: TriggerRampUpFeature

    /**
     * While true, sendGarveLinCommand sends nothing; only setDriveValue sets it, and only for the
     * length of its value write.
     */
    private var updating = false

    /**
     * Picks the same feature that setDriveValue writes to, so reads and writes agree; the adaptive
     * output setting comes from its cache, or is created when the cached value is null.
     */
    override val activeSetting: SettingComponent
        get() = if (customTorqueControlFeature.isEnabled) {
            adaptiveOutputControlFeature.cachedSetting ?: adaptiveOutputControlFeature.createSetting()
        } else {
            maxSpeedRPMHighTorqueFeature.setting
        }

    override fun setDriveValue(value: Int) {
        // Raised first so that any send reached during the write below is skipped.
        updating = true
        if (customTorqueControlFeature.isEnabled) {
            adaptiveOutputControlFeature.setValue(value)
        } else {
            maxSpeedRPMHighTorqueFeature.setting.setValue(value)
        }
        // Cleared before the send so that sendGarveLinCommand is not blocked by this call.
        updating = false
        sendGarveLinCommand()
    }

    override fun sendGarveLinCommand() {
        // Sends only when the busy flag from SetupBase is clear and no drive value is being
        // written; otherwise the call returns without any request.
        if (!busy.get() && !updating) {
            sendRequest(
                SetupRequest(
                    setupType = ModeType.GEN_3_D_HANDLE_CUSTOM_DRIVE_CONTROL_SETUP,
                    requestType = 0,
                    version = version,
                    requestPayload()
                )
            )
        }
    }

    override fun getSetupType() = ModeType.GEN_3_D_HANDLE_CUSTOM_DRIVE_CONTROL_SETUP
    override fun getCustomTorqueStatus(): SettingsSnapshot = customTorqueControlFeature.component
    override fun isCustomTorqueControlEnabled(): Boolean = customTorqueControlFeature.isEnabled
    override fun getBoltRemovalSetting(): SettingComponent = boltRemovalFeature.component
    override fun isBoltRemovalEnabled(): Boolean = boltRemovalFeature.isEnabled
    override fun setBoltRemovalValue(value: Int) {
        boltRemovalFeature.component.setValue(value)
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
     * Slot i of setup.features feeds feature i, and when setup.features is null every feature is
     * built with null; this order must match applyFeatures and getFeatures.
     */
    override fun initFeatures() {
        maxSpeedRPMHighTorqueFeature = SharedPercentFeature(this, setup.features?.get(0), 0)
        adaptiveOutputControlFeature = SharedSpeedFeature(this, setup.features?.get(1), 0)
        boltRemovalFeature = BoltRemovalReverseSpeedFeature(this, setup.features?.get(2))
        customTorqueControlFeature = ImpactCountingWithShutdownFeature(this, setup.features?.get(3))
        triggerRampUpFeature = TriggerRampUpFeature(this, setup.features?.get(4))
    }

    /**
     * Indexes 0 to 4 are read directly, so a list with fewer than five entries throws
     * IndexOutOfBoundsException partway through, after the earlier features have already been
     * applied.
     */
    override fun applyFeatures(features: List<Feature>) {
        maxSpeedRPMHighTorqueFeature.applyFeature(features[0])
        adaptiveOutputControlFeature.applyFeature(features[1])
        boltRemovalFeature.applyFeature(features[2])
        customTorqueControlFeature.applyFeature(features[3])
        triggerRampUpFeature.applyFeature(features[4])
    }
}
