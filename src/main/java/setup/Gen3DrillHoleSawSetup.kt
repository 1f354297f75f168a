package setup

import adaptive.AdaptiveSetupSettings
import app.quatador.HoleSawSetup
import app.quatador.SpeedOptimizationSettings
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import featurekeys.FeatureKey
import ids.ModeType
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation
import quatador.KickbackFeature
import settings.BitSetupSettings
import summary.FeatureSummary
import triggerramp.TriggerRampUpFeature

/**
 * The Gen 3 drill's hole saw setup of a mode: its bit speeds, its trigger ramp-up and its speed optimization (the
 * kickback control's level), the tool data's features of those types, for the permutation that the mode's setup data
 * names among the tool data's [permutations] (by their ids).
 */
class Gen3DrillHoleSawSetup(listener: FeatureSetup.Listener, setup: Setup, private val permutations: Map<*, *>) : FeatureSetupBase(
    listener,
    setup,
    ModeType.GEN_3_DRILL_HOLE_SAW_SETUP,
    SetupProperties.featureSpec(FeatureKey.BitSpeedsKey, ::BitSpeedsFeature),
    SetupProperties.featureSpec(FeatureKey.TriggerRampUpKey) { changes -> TriggerRampUpFeature(changes, null) },
    SetupProperties.featureSpec(FeatureKey.KickbackKey, ::KickbackFeature),
), HoleSawSetup {
    /** The bit speeds, whose low and high speeds the setup screen's seek bars set. */
    val bitSpeeds: BitSpeedsFeature by featureDelegate(BitSpeedsFeature::class)
    override val triggerRampUpFeature: TriggerRampUpFeature by featureDelegate(TriggerRampUpFeature::class)
    private val kickback: KickbackFeature by featureDelegate(KickbackFeature::class)

    override var permutation: Permutation? = null
        private set

    override fun loadSettings(settings: AdaptiveSetupSettings) {
        permutation = permutations[settings.permutationId] as? Permutation
        super.loadSettings(settings)
    }

    override fun bitSetupSettings(): BitSetupSettings = bitSpeeds

    /** The kickback control's level, null while the mode holds one outside the tool data's range. */
    override fun speedOptimizationSettings() = object : SpeedOptimizationSettings {
        override fun selectedIndex() = kickback.level.index.takeIf { it in kickback.level.low..kickback.level.high }

        override fun selectIndex(index: Int) {
            kickback.level.index = index
        }
    }

    override fun ResourceProvider.buildSummary() = FeatureSummary(summaryTitle)

    /** Makes the setup for the tool data's setup and its permutations. */
    class Factory : SetupFactory {
        override fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup =
            Gen3DrillHoleSawSetup(listener, setup, permutationItems)
    }
}
