/*
 * Models a plunge-cut feature with two range components, for starting and finishing, plus two
 * static values. All four are concatenated after the feature type's code. Settings fill the
 * components, static settings fill startValue and finishValue, and applyPermutation leaves every
 * field untouched. initComponents must run before any member touches the lateinit components.
 */
package app.cut.feature

import app.util.convert.ValueHelpers
import base.FeatureBase
import callbacks.FeatureSettingChangeListener
import components.RangeComponent
import components.SettingsSnapshot
import onekey.tools.moded.values.featureitem.Feature
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.FeatureStaticSetting
import onekey.tools.moded.values.permutation.Permutation
import types.FeatureType

class LoadInitiatedPlungeCutFeature (
    featureSettingChangeListener: FeatureSettingChangeListener?,
    feature: Feature?,
    permutation: Permutation?,
    initialState: Int
) : FeatureBase(
    featureSettingChangeListener,
    feature,
    permutation,
    initialState
) {
    lateinit var startingComponent: RangeComponent
    lateinit var finishingComponent: RangeComponent
    /**
     * Stays zero until the first static setting sets it, and finishValue likewise takes the second
     * static setting.
     */
    var startValue = 0

    var finishValue = 0

    override fun snapshots(): List<SettingsSnapshot> = listOf(startingComponent, finishingComponent)

    override fun values(): List<Int> {
        // Component values come before static values, in the same order that toCode appends their
        // codes.
        return listOf(startingComponent.value, finishingComponent.value, startValue, finishValue)
    }

    override fun featureType(): FeatureType {
        return FeatureType.LOAD_INITIATED_PLUNGE_CUT
    }

    override fun initComponents() {
        startingComponent = RangeComponent(this, 100, 0)
        finishingComponent = RangeComponent(this, 100, 0)
    }

    override fun applySettings(featureSettings: List<FeatureSetting>) {
        startingComponent.setFromSetting(featureSettings[0])
        // Settings are matched by position, with index 0 for the starting component and index 1
        // for the finishing one, so a list shorter than two throws.
        finishingComponent.setFromSetting(featureSettings[1])
    }

    override fun applyStaticSettings(featureStaticSettings: List<FeatureStaticSetting>) {
        startValue = featureStaticSettings[0].value
        finishValue = featureStaticSettings[1].value
    }

    override fun applyPermutation(permutation: Permutation) {
        //TODO: What about offset/start/finish etc. Let's calculate those offsets first
        //Might have to set the components separately, instead of all from remote index value 0.
    }

    fun toCode(): String {
        val a1SpeedCode = ValueHelpers.toHexPadded(startingComponent.value, 4)
        val a2SpeedCode = ValueHelpers.toHexPadded(finishingComponent.value, 4)
        val a1TimeCode = ValueHelpers.toHexPadded(startValue, 4)
        val a2TimeCode = ValueHelpers.toHexPadded(finishValue, 4)

        return FeatureType.LOAD_INITIATED_PLUNGE_CUT.code + a1SpeedCode + a2SpeedCode + a1TimeCode + a2TimeCode
    }
}
