/*
 * Setup controller for the torque target mode, holding unit, accuracy, target torque and mode name
 * features at positions 0 to 3. The current torque unit is read from the unit feature.
 * setTorqueUnit rescales the target torque into the new unit, stores the unit, then sends one
 * update. The updating flag holds back updateTargetSetup while the change is in progress.
 */
package setup

import targetsetup.ModeNameFeature
import targetsetup.TargetTorqueFeature
import targetsetup.TorqueAccuracyFeature
import targetsetup.TorqueUnitFeature
import controls.TargetTorqueControls
import settings.TargetTorqueSnapshot
import requests.UpdateRequest
import app.detail.ScreenHelper
import app.util.convert.ValueHelpers
import ids.ModeType
import feature.FeatureBase
import units.TorqueUnit
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.Setup
import setups.SetupBase as BaseSetupControlViewModel

class TorqueTargetController(setup: Setup, params: Map<*, *>) : BaseSetupControlViewModel(setup, params),
    TorqueUnitSetting, TargetTorqueControls {
    override fun getSetupType(): ModeType {
        return ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP
    }

    private lateinit var torqueUnitFeature: TorqueUnitFeature
    /**
     * While true, updateTargetSetup sends nothing, so a unit change sends a single request once it
     * is done.
     */
    private var updating = false

    lateinit var torqueAccuracyFeature: TorqueAccuracyFeature
        private set
    lateinit var targetTorqueFeature: TargetTorqueFeature
        private set

    override fun getTargetTorqueValue(): TargetTorqueSnapshot {
        return targetTorqueFeature.o()
    }

    override fun getTorqueAccuracy(): TorqueAccuracyFeature {
        return torqueAccuracyFeature
    }

    private lateinit var modeNameFeature: ModeNameFeature

    override fun getFeatures(): Array<FeatureBase> {
        return arrayOf(torqueUnitFeature, torqueAccuracyFeature, targetTorqueFeature, modeNameFeature)
    }

    override fun initFeatures() {
        val features = setup.features
        torqueUnitFeature = TorqueUnitFeature(this, features?.get(0))
        torqueAccuracyFeature = TorqueAccuracyFeature(this, features?.get(1))
        // The controller is also passed as a third argument, a TorqueUnitSetting and
        // TargetTorqueControls implementation.
        targetTorqueFeature = TargetTorqueFeature(this, features?.get(2), this)
        modeNameFeature = ModeNameFeature(this, features?.get(3))
    }

    override fun applyFeatures(updatedFeature: List<Feature>) {
        torqueUnitFeature.k(updatedFeature[0])
        torqueAccuracyFeature.k(updatedFeature[1])
        targetTorqueFeature.k(updatedFeature[2])
        modeNameFeature.k(updatedFeature[3])
    }

    override val torqueUnit: TorqueUnit
        get() = TorqueUnit.fromValue(torqueUnitFeature.o().mode)

    override fun setTorqueUnit(torqueUnit: TorqueUnit) {
        updating = true

        val targetFeature = targetTorqueFeature.o()
        val mode = targetFeature.mode
        // A value sitting exactly at the old maximum or minimum is moved to the same bound in the
        // new unit rather than rescaled and rounded.
        if (mode == targetFeature.maxValue) {
            targetFeature.setValue(targetFeature.toMaxValue(torqueUnit))
        } else if (mode == targetFeature.minValue) {
            targetFeature.setValue(targetFeature.toMinValue(torqueUnit))
        } else {
            // This factor is read from unitSetting before the unit feature is changed. For
            // example, 100 with factor 1.0 moving to a unit of factor 2.0 gives 50, then it is
            // clamped to the new unit's range.
            val factor: Double = targetFeature.unitSetting.torqueUnit.factor
            targetFeature.setValue(
                ValueHelpers.clamp(
                    ScreenHelper.roundDoubleToInt(targetFeature.mode * factor / torqueUnit.factor),
                    targetFeature.toMinValue(torqueUnit),
                    targetFeature.toMaxValue(torqueUnit)
                )
            )
        }

        torqueUnitFeature.o().setValue(torqueUnit.value)

        updating = false

        updateTargetSetup()
    }

    override fun updateTargetSetup() {
        // An UpdateRequest is passed to checkMinBatteryLevel only when busy is false and no unit
        // change is running.
        if (!busy.get() && !updating) {
            checkMinBatteryLevel(UpdateRequest(ModeType.DIGITAL_TORQUE_WRENCH_TORQUE_TARGET_SETUP, 0,
                currentValue, params))
        }
    }
}
