package quatador

import adaptive.AdaptiveSetupSettings
import app.feature.impl.PairedSpeedFeature
import callbacks.FeatureSettingChangeListener
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import components.SettingsSnapshot
import core.FeatureBase
import featurekeys.FeatureKey
import ids.ModeType
import onekey.tools.moded.values.featureitem.FeatureSetting
import onekey.tools.moded.values.featureitem.Setup
import setup.FeatureSetup
import setup.FeatureSetupBase
import setup.SetupFactory
import setup.SetupProperties
import summary.FeatureSummary
import toolstate.KickbackSetting
import toolstate.KickbackSettings
import toolstate.KickbackToolState
import toolstate.ShownSetting
import toolstate.TriggerRampUpFeatureState
import triggerramp.TriggerRampUpFeature
import types.FeatureType

/**
 * A Gen 3 drill's setup of a mode ([type]: custom drive control) with its kickback control, the
 * tool data's kickback feature, whose setting holds the level's index (0 high to 3 off), and its high and low speeds
 * and trigger ramp-up where the tool data's setup gives them.
 */
class QuataDor(listener: FeatureSetup.Listener, setup: Setup, type: ModeType) : FeatureSetupBase(
    listener,
    setup,
    type,
    SetupProperties.featureSpec(FeatureKey.KickbackKey, ::KickbackFeature),
    SetupProperties.featureSpec(FeatureKey.DrillMaxSpeedKey) { PairedSpeedFeature(it, null, null, 0) },
    SetupProperties.featureSpec(FeatureKey.TriggerRampUpKey) { TriggerRampUpFeature(it, null) },
), KickbackSettings, TriggerRampUpFeatureState, KickbackToolState {
    private val kickback: KickbackFeature by featureDelegate(KickbackFeature::class)
    private val speeds: PairedSpeedFeature by featureDelegate(PairedSpeedFeature::class)
    private val rampUp: TriggerRampUpFeature by featureDelegate(TriggerRampUpFeature::class)

    /** The kickback control's level. */
    val kickbackSetting: KickbackLevel get() = kickback.level

    /** The settings that a mode of this setup holds, as the setup has them now. */
    val modeSettings: AdaptiveSetupSettings get() = settings

    override fun highSpeedSettings() = ShownSetting(speeds.firstComponent)

    override fun lowSpeedSettings() = ShownSetting(speeds.secondComponent)

    override fun getTriggerRampUpStatus(): SettingsSnapshot = rampUp.snapshot

    /** The kickback level as the drill's levels give it: null while the level is outside the setting's range. */
    override val setting: KickbackSetting = object : KickbackSetting {
        override val level: Int? get() = kickbackSetting.index.takeIf { it in kickbackSetting.low..kickbackSetting.high }

        override fun select(index: Int) {
            kickbackSetting.index = index
        }
    }

    override fun ResourceProvider.buildSummary() = FeatureSummary(summaryTitle)

    /** Makes the drill's setup of [type] for the tool data's setup; permutations play no part. */
    class Factory(private val type: ModeType) : SetupFactory {
        override fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup =
            QuataDor(listener, setup, type)
    }
}

/** A drill's kickback control: on or off, and its [level], whose range the tool data's setting gives. */
class KickbackFeature(listener: FeatureSettingChangeListener) : FeatureBase(listener, null, null, 0) {
    lateinit var level: KickbackLevel

    override fun initComponents() {
        level = KickbackLevel(this)
    }

    override fun getComponents(): List<SettingsSnapshot> = listOf(level)

    override fun featureType() = FeatureType.KICKBACK_CONTROL

    override fun applySettings(featureSettings: List<FeatureSetting>) = level.applySetting(featureSettings.firstOrNull())
}

/** The kickback control's level, by its index. */
class KickbackLevel(feature: FeatureBase) : SettingsSnapshot(feature) {
    var index: Int
        get() = getValue()
        set(index) = setValue(index)
}
