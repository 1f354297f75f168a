package setup

import app.cut.feature.BoundedSpeedControlFeature
import app.cut.feature.EndOfCutSettingFeature
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import components.SettingsSnapshot
import core.FeatureBase
import featurekeys.FeatureKey
import ids.ModeType
import onekey.tools.moded.values.featureitem.Setup
import summary.FeatureSummary
import toolstate.CutBrakeView
import toolstate.MaxSpeedToolState
import toolstate.TriggerRampUpFeatureState
import triggerramp.TriggerRampUpFeature

/**
 * The Gen 3 saw's custom cut control setup of a mode: its cut brake (the tool data's end-of-cut feature, on or off),
 * its max speed (the bounded speed control) and its trigger ramp-up.
 */
class Gen3SawzallCustomDorriLiaSetup(listener: FeatureSetup.Listener, setup: Setup) : FeatureSetupBase(
    listener,
    setup,
    ModeType.GEN_3_SAWZALL_CUSTOM_CUT_CONTROL_SETUP,
    SetupProperties.featureSpec(FeatureKey.EndOfCutKey, ::EndOfCutSettingFeature),
    SetupProperties.featureSpec(FeatureKey.BoundedSpeedKey, ::BoundedSpeedControlFeature),
    SetupProperties.featureSpec(FeatureKey.TriggerRampUpKey) { TriggerRampUpFeature(it, null) },
), CutBrakeView, MaxSpeedToolState, TriggerRampUpFeatureState {
    private val cutBrake: EndOfCutSettingFeature by featureDelegate(EndOfCutSettingFeature::class)

    private val speed: BoundedSpeedControlFeature by featureDelegate(BoundedSpeedControlFeature::class)

    private val rampUp: TriggerRampUpFeature by featureDelegate(TriggerRampUpFeature::class)

    /** The cut brake. */
    fun norveTra(): FeatureBase = cutBrake

    override val state: FeatureBase get() = cutBrake

    override val activeSetting: SettingsSnapshot get() = speed.component

    override fun setDriveValue(value: Int) = speed.component.setValue(value)

    override fun getTriggerRampUpStatus(): SettingsSnapshot = rampUp.snapshot

    override fun ResourceProvider.buildSummary() = FeatureSummary(summaryTitle)

    /** Makes the setup for the tool data's setup; permutations play no part. */
    class Factory : SetupFactory {
        override fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup =
            Gen3SawzallCustomDorriLiaSetup(listener, setup)
    }
}
