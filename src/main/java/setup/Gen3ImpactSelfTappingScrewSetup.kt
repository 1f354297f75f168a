package setup

import adaptive.AdaptiveSetupSettings
import app.feature.SelfTappingScrewFeatureState
import app.state.PermutationState
import callbacks.FeatureSettingChangeListener
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import components.SettingsSnapshot
import core.FeatureBase
import featurekeys.FeatureKey
import ids.ModeType
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation
import summary.FeatureSummary
import toolstate.TriggerRampUpFeatureState
import triggerramp.TriggerRampUpFeature
import types.FeatureType

/**
 * The Gen 3 impact driver's self-tapping screw setup of a mode: the starting speed that it drives a screw in with and
 * its trigger ramp-up, the tool data's features of those types, for the permutation that the mode's setup data names
 * among the tool data's [permutations] (by their ids).
 */
class Gen3ImpactSelfTappingScrewSetup(listener: FeatureSetup.Listener, setup: Setup, private val permutations: Map<*, *>) : FeatureSetupBase(
    listener,
    setup,
    ModeType.GEN_3_IMPACT_SELF_TAPPING_SCREW_SETUP,
    SetupProperties.featureSpec(FeatureKey.StartingSpeedKey, ::StartingSpeedFeature),
    SetupProperties.featureSpec(FeatureKey.TriggerRampUpKey) { changes -> TriggerRampUpFeature(changes, null) },
), SelfTappingScrewFeatureState, TriggerRampUpFeatureState, PermutationState {
    private val startingSpeedFeature: StartingSpeedFeature by featureDelegate(StartingSpeedFeature::class)
    private val triggerRampUp: TriggerRampUpFeature by featureDelegate(TriggerRampUpFeature::class)

    override val startingSpeed: SettingsSnapshot get() = startingSpeedFeature.speed

    override fun getTriggerRampUpStatus(): SettingsSnapshot = triggerRampUp.snapshot

    override var permutation: Permutation? = null
        private set

    override fun loadSettings(settings: AdaptiveSetupSettings) {
        permutation = permutations[settings.permutationId] as? Permutation
        super.loadSettings(settings)
    }

    override fun ResourceProvider.buildSummary() = FeatureSummary(summaryTitle)

    /** Makes the setup for the tool data's setup and its permutations. */
    class Factory : SetupFactory {
        override fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup =
            Gen3ImpactSelfTappingScrewSetup(listener, setup, permutationItems)
    }
}

/** The speed that an impact driver starts a screw at: one setting, one value. */
class StartingSpeedFeature(listener: FeatureSettingChangeListener) : FeatureBase(listener, null, null, 0) {
    lateinit var speed: SettingsSnapshot

    override fun initComponents() {
        speed = SettingsSnapshot(this)
    }

    override fun getComponents(): List<SettingsSnapshot> = listOf(speed)

    override fun featureType() = FeatureType.STARTING_SPEED

    override fun applySettings(featureSettings: List<FeatureSetting>) = speed.applySetting(featureSettings.firstOrNull())
}
