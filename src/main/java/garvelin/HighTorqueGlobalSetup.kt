/*
 * Wraps the high torque global setup, which holds a single work light feature built from slot 0 of
 * setup.features and applied from index 0 of the incoming list. The WorkLightToolState accessors
 * read the light component and status straight from that feature, so initFeatures must run before
 * any of them.
 */
package garvelin

import feature.FeatureBase
import ids.ModeType
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import setups.SetupBase
import toolsetting.SettingsSnapshot
import toolsetting.WorkLightComponent
import toolstate.WorkLightToolState
import worklight.WorkLightFeature

class HighTorqueGlobalSetup(setup: Setup, version: Int) : SetupBase(setup, version), WorkLightToolState {

    lateinit var workLightFeature: WorkLightFeature

    override fun getWorkLightComponent(): WorkLightComponent = workLightFeature.lightComponent

    override fun getWorkLightStatus(): SettingsSnapshot = workLightFeature.status

    override fun getSetupType() = ModeType.GEN_3_HIGH_TORQUE_GLOBAL_SETUP

    override fun getFeatures(): Array<FeatureBase> {
        return arrayOf(
            workLightFeature
        )
    }

    override fun initFeatures() {
        workLightFeature = WorkLightFeature(this, setup.features?.get(0))
    }

    /**
     * An empty list throws IndexOutOfBoundsException.
     */
    override fun applyFeatures(features: List<Feature>) {
        workLightFeature.applyFeature(features[0])
    }
}
