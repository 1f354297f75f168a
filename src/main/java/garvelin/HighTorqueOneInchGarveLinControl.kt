/*
 * Drives the one-inch high torque custom drive control setup through five features in fixed slots.
 * These are the shared percent, speed and value features, an impact counting feature and a trigger
 * ramp-up feature. It implements no tool state interfaces and has no setDriveValue, so the class
 * itself exposes no drive value routing; requests go out through sendGarveLinCommand. Each shared
 * feature is built with 100 as its third argument, where the D-handle control passes 0.
 */
package garvelin

import app.feature.impl.ImpactCountingWithShutdownFeature
import app.feature.impl.SharedPercentFeature
import app.feature.impl.SharedSpeedFeature
import app.feature.impl.SharedValueFeature
import feature.FeatureBase
import ids.ModeType
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import request.SetupRequest
import setups.SetupBase
import triggerramp.TriggerRampUpFeature

class HighTorqueOneInchGarveLinControl(setup: Setup, version: Int) : SetupBase(setup, version) {

    lateinit var maxSpeedRPMHighTorqueFeature: SharedPercentFeature

    lateinit var adaptiveOutputControlFeature: SharedSpeedFeature

    lateinit var boltRemovalFeature: SharedValueFeature

    lateinit var garveLinControlFeature: ImpactCountingWithShutdownFeature

    lateinit var triggerRampUpFeature: TriggerRampUpFeature

    private var updating = false

    /**
     * Builds the request from requestPayload() only when the busy flag is clear and updating is
     * false; otherwise nothing is sent.
     */
    override fun sendGarveLinCommand() {
        if (!busy.get() && !updating) {
            sendRequest(
                SetupRequest(
                    setupType = ModeType.GEN_3_HIGH_TORQUE_ONE_INCH_CUSTOM_DRIVE_CONTROL_SETUP,
                    requestType = 0,
                    version = version,
                    requestPayload()
                )
            )
        }
    }

    override fun getSetupType() = ModeType.GEN_3_HIGH_TORQUE_ONE_INCH_CUSTOM_DRIVE_CONTROL_SETUP

    override fun getFeatures(): Array<FeatureBase> {
        return arrayOf(
            maxSpeedRPMHighTorqueFeature,
            adaptiveOutputControlFeature,
            boltRemovalFeature,
            garveLinControlFeature,
            triggerRampUpFeature,
        )
    }

    /**
     * Slot i of setup.features feeds feature i, with null passed when setup.features is null;
     * getFeatures and applyFeatures use the same order.
     */
    override fun initFeatures() {
        maxSpeedRPMHighTorqueFeature = SharedPercentFeature(this, setup.features?.get(0), 100)
        adaptiveOutputControlFeature = SharedSpeedFeature(this, setup.features?.get(1), 100)
        boltRemovalFeature = SharedValueFeature(this, setup.features?.get(2), 100)
        garveLinControlFeature = ImpactCountingWithShutdownFeature(this, setup.features?.get(3))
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
        garveLinControlFeature.applyFeature(features[3])
        triggerRampUpFeature.applyFeature(features[4])
    }
}
