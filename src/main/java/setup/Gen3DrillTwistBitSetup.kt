package setup

import adaptive.AdaptiveSetupSettings
import callbacks.FeatureSettingChangeListener
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import components.SettingsSnapshot
import core.FeatureBase
import featurekeys.FeatureKey
import ids.ModeType
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.Setup
import onekey.tools.moded.values.permutation.Permutation
import quatador.KickbackFeature
import session.ToolSession
import settings.BitSetupSettings
import summary.FeatureSummary
import toolstate.KickbackSetting
import triggerramp.TriggerRampUpFeature
import types.FeatureType

/**
 * A Gen 3 drill bit setup of a mode (of [type]): its bit speeds, its trigger ramp-up and its kickback control, the tool
 * data's features of those types, for the permutation that the mode's setup data names among the tool data's
 * [permutations] (by their ids).
 */
abstract class Gen3DrillBitSetup(listener: FeatureSetup.Listener, setup: Setup, type: ModeType, private val permutations: Map<*, *>) : FeatureSetupBase(
    listener,
    setup,
    type,
    SetupProperties.featureSpec(FeatureKey.BitSpeedsKey, ::BitSpeedsFeature),
    SetupProperties.featureSpec(FeatureKey.TriggerRampUpKey) { changes -> TriggerRampUpFeature(changes, null) },
    SetupProperties.featureSpec(FeatureKey.KickbackKey, ::KickbackFeature),
) {
    /** The bit speeds, whose low and high speeds the setup screen's seek bars set. */
    val bitSpeeds: BitSpeedsFeature by featureDelegate(BitSpeedsFeature::class)
    protected val triggerRampUp: TriggerRampUpFeature by featureDelegate(TriggerRampUpFeature::class)
    private val kickback: KickbackFeature by featureDelegate(KickbackFeature::class)

    var permutation: Permutation? = null
        private set

    override fun loadSettings(settings: AdaptiveSetupSettings) {
        permutation = permutations[settings.permutationId] as? Permutation
        super.loadSettings(settings)
    }

    fun bitSetupSettings(): BitSetupSettings = bitSpeeds

    /** The kickback control's level, null while the mode holds one outside the tool data's range. */
    protected val kickbackLevel: Int? get() = kickback.level.index.takeIf { it in kickback.level.low..kickback.level.high }

    protected fun selectKickbackLevel(index: Int) {
        kickback.level.index = index
    }

    override fun ResourceProvider.buildSummary() = FeatureSummary(summaryTitle)
}

/** The Gen 3 drill's twist bit setup of a mode. */
class Gen3DrillTwistBitSetup(listener: FeatureSetup.Listener, setup: Setup, permutations: Map<*, *>) :
    Gen3DrillBitSetup(listener, setup, ModeType.GEN_3_DRILL_TWIST_BIT_SETUP, permutations), ToolSession {

    override fun triggerSettings() = object : ToolSession.TriggerSettings {
        override fun rampUp() = object : ToolSession.RampUp {
            override val minLabel: String? get() = triggerRampUp.snapshot.minLabel
            override val maxLabel: String? get() = triggerRampUp.snapshot.maxLabel

            override fun maxStep() = triggerRampUp.snapshot.sliderMax

            override fun currentStep() = triggerRampUp.snapshot.sliderValue
        }
    }

    override fun kickbackSetting() = object : KickbackSetting {
        override val level: Int? get() = kickbackLevel

        override fun select(index: Int) = selectKickbackLevel(index)
    }

    /** Makes the setup for the tool data's setup and its permutations. */
    class Factory : SetupFactory {
        override fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup =
            Gen3DrillTwistBitSetup(listener, setup, permutationItems)
    }
}

/** A drill bit setup's speeds: its speed mode and its low and high speeds, the tool data's three settings in that order. */
class BitSpeedsFeature(listener: FeatureSettingChangeListener) : FeatureBase(listener, null, null, 0), BitSetupSettings {
    lateinit var mode: SettingsSnapshot
    lateinit var low: SettingsSnapshot
    lateinit var high: SettingsSnapshot

    override fun initComponents() {
        mode = SettingsSnapshot(this)
        low = SettingsSnapshot(this)
        high = SettingsSnapshot(this)
    }

    override fun getComponents(): List<SettingsSnapshot> = listOf(mode, low, high)

    override fun featureType() = FeatureType.BIT_SPEEDS

    override fun applySettings(featureSettings: List<FeatureSetting>) {
        listOf(mode, low, high).forEachIndexed { index, component -> component.applySetting(featureSettings.getOrNull(index)) }
    }

    override val speedMode: Int get() = mode.value

    override fun lowSpeed() = speed(low)

    override fun highSpeed() = speed(high)

    private fun speed(setting: SettingsSnapshot) = object : BitSetupSettings.Speed {
        override val title: String? get() = setting.title
        override val minLabel: String? get() = setting.minLabel
        override val maxLabel: String? get() = setting.maxLabel
        override val valueText: String? get() = setting.speedSetting
        override val maxValue: Int get() = setting.sliderMax
        override val value: Int get() = setting.sliderValue
    }
}
