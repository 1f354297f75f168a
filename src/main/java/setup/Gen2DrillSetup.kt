package setup

import app.feature.impl.FixedSpeedFeature
import app.feature.impl.PairedSpeedFeature
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import components.RangeComponent
import components.SettingsSnapshot
import featurekeys.FeatureKey
import ids.ModeType
import onekey.tools.moded.values.featureitem.Setup
import quatador.KickbackFeature
import summary.FeatureSummary
import toolsetting.WorkLightComponent
import toolstate.ClutchTorqueRangeFeatureState
import toolstate.KickBackFeatureState
import toolstate.MaxSpeedFeatureState
import toolstate.TriggerRampUpFeatureState
import toolstate.WorkLightToolState
import triggerramp.TriggerRampUpFeature
import worklight.WorkLightFeature

/**
 * A Gen 2 drill's setup of a mode ([type]: custom drive control or custom drill control): its high and low speeds,
 * its trigger ramp-up and its work light, with its clutch torque range (custom drive) or its kickback control (custom
 * drill), as the tool data's setup gives them.
 */
class Gen2DrillSetup(listener: FeatureSetup.Listener, setup: Setup, type: ModeType) : FeatureSetupBase(
    listener,
    setup,
    type,
    SetupProperties.featureSpec(FeatureKey.DrillMaxSpeedKey) { PairedSpeedFeature(it, null, null, 0) },
    SetupProperties.featureSpec(FeatureKey.ClutchTorqueRangeKey) { FixedSpeedFeature(it, null) },
    SetupProperties.featureSpec(FeatureKey.KickbackKey, ::KickbackFeature),
    SetupProperties.featureSpec(FeatureKey.TriggerRampUpKey) { TriggerRampUpFeature(it, null) },
    SetupProperties.featureSpec(FeatureKey.WorklightKey) { WorkLightFeature(it, null) },
), MaxSpeedFeatureState, ClutchTorqueRangeFeatureState, KickBackFeatureState, TriggerRampUpFeatureState, WorkLightToolState {
    private val speeds: PairedSpeedFeature by featureDelegate(PairedSpeedFeature::class)
    private val clutch: FixedSpeedFeature by featureDelegate(FixedSpeedFeature::class)
    private val kickback: KickbackFeature by featureDelegate(KickbackFeature::class)
    private val rampUp: TriggerRampUpFeature by featureDelegate(TriggerRampUpFeature::class)
    private val workLight: WorkLightFeature by featureDelegate(WorkLightFeature::class)

    override fun getHighSpeedStatus(): SettingsSnapshot = speeds.firstComponent

    override fun getLowSpeedStatus(): SettingsSnapshot = speeds.secondComponent

    override val clutchTorqueRange: RangeComponent get() = clutch.component as RangeComponent

    override fun getKickBackStatus(): SettingsSnapshot = kickback.level

    override fun isKickBackEnabled() = kickback.isEnabled

    override fun getTriggerRampUpStatus(): SettingsSnapshot = rampUp.snapshot

    override fun getWorkLightStatus(): SettingsSnapshot = workLight.status

    override fun getWorkLightComponent(): WorkLightComponent = workLight.lightComponent

    override fun ResourceProvider.buildSummary() = FeatureSummary(summaryTitle)

    /** Makes the drill's setup of [type] for the tool data's setup; permutations play no part. */
    class Factory(private val type: ModeType) : SetupFactory {
        override fun create(permutationItems: Map<*, *>, listener: FeatureSetup.Listener, setup: Setup): FeatureSetup =
            Gen2DrillSetup(listener, setup, type)
    }
}
