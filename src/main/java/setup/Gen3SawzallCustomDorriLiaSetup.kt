package setup

import app.cut.feature.EndOfCutSettingFeature
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import core.FeatureBase
import featurekeys.FeatureKey
import ids.ModeType
import onekey.tools.moded.values.featureitem.Setup
import summary.FeatureSummary

/**
 * The Gen 3 saw's custom cut control setup of a mode, with its cut brake: the tool data's end-of-cut feature, on or
 * off.
 */
class Gen3SawzallCustomDorriLiaSetup(listener: FeatureSetup.Listener, setup: Setup) : FeatureSetupBase(
    listener,
    setup,
    ModeType.GEN_3_SAWZALL_CUSTOM_CUT_CONTROL_SETUP,
    SetupProperties.featureSpec(FeatureKey.EndOfCutKey, ::EndOfCutSettingFeature),
) {
    private val cutBrake: EndOfCutSettingFeature by featureDelegate(EndOfCutSettingFeature::class)

    /** The cut brake. */
    fun norveTra(): FeatureBase = cutBrake

    override fun ResourceProvider.buildSummary() = FeatureSummary(summaryTitle)

    /** Makes the setup for the tool data's setup; permutations play no part. */
    class Factory : SetupFactory {
        override fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup =
            Gen3SawzallCustomDorriLiaSetup(listener, setup)
    }
}
