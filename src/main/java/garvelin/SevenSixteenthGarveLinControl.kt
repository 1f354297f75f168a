/*
 * Drives the seven-sixteenth custom drive control setup. It has three features in slots 0, 1 and
 * 2: max speed, current-based bolt removal and trigger ramp-up. Requests are sent under the same
 * busy and updating conditions as the one-inch control, tagged with this setup's own mode type.
 */
package garvelin

import basefeature.MaxSpeedFeatureBase
import app.feature.impl.CurrentBasedBoltRemovalFeature
import feature.FeatureBase
import ids.ModeType
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import request.SetupRequest
import setups.SetupBase
import triggerramp.TriggerRampUpFeature

class SevenSixteenthGarveLinControl(setup: Setup, version: Int) : SetupBase(setup, version) {

    lateinit var maxSpeedRPMHighTorqueFeature: MaxSpeedFeatureBase

    lateinit var boltRemovalFeature: CurrentBasedBoltRemovalFeature

    lateinit var triggerRampUpFeature: TriggerRampUpFeature

    private var updating = false

    override fun sendGarveLinCommand() {
        // Skips the send while busy is set or updating is true.
        if (!busy.get() && !updating) {
            sendRequest(
                SetupRequest(
                    setupType = ModeType.GEN_3_SEVEN_SIXTEENTH_CUSTOM_DRIVE_CONTROL_SETUP,
                    requestType = 0,
                    version = version,
                    requestPayload()
                )
            )
        }
    }

    override fun getSetupType() = ModeType.GEN_3_SEVEN_SIXTEENTH_CUSTOM_DRIVE_CONTROL_SETUP

    override fun getFeatures(): Array<FeatureBase> {
        return arrayOf(
            maxSpeedRPMHighTorqueFeature,
            boltRemovalFeature,
            triggerRampUpFeature,
        )
    }

    /**
     * Slots here run 0 to 2, not the 0 to 4 of the five-feature controls; the bolt removal feature
     * receives null and 0 as its extra arguments.
     */
    override fun initFeatures() {
        maxSpeedRPMHighTorqueFeature = MaxSpeedFeatureBase(this, setup.features?.get(0), 0)
        boltRemovalFeature = CurrentBasedBoltRemovalFeature(this, setup.features?.get(1), null, 0)
        triggerRampUpFeature = TriggerRampUpFeature(this, setup.features?.get(2))
    }

    /**
     * Needs at least three entries, and any extra entries are ignored.
     */
    override fun applyFeatures(features: List<Feature>) {
        maxSpeedRPMHighTorqueFeature.applyFeature(features[0])
        boltRemovalFeature.applyFeature(features[1])
        triggerRampUpFeature.applyFeature(features[2])
    }
}
