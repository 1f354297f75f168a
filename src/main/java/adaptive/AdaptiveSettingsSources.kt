package adaptive

import ids.ModeType
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.values.featureitem.DefaultModeSetup

/**
 * The settings that a mode starts with: the setup of this interface id (a global setup when no mode type has it),
 * its setup data, and no features of its own, so that the setup's defaults stand.
 */
fun DefaultModeSetup.toDefaultSettings(): AdaptiveSetupSettings = AdaptiveSetupSettings(
    ModeType.values().firstOrNull { it.value == interfaceIdValue } ?: ModeType.defaultMode,
    0,
    setupData ?: 0,
    emptyList(),
)

/**
 * The settings of a mode of [modeType] that this profile is applied to: each of the profile's features enabled,
 * with its values two bytes each (high first), as a setup's features are kept.
 */
fun ToolProfileEntity.toSettings(modeType: ModeType): AdaptiveSetupSettings = AdaptiveSetupSettings(
    modeType,
    id,
    0,
    features.map { feature ->
        ParsedFeature(feature.featureId, listOf<Byte>(1) + feature.values.flatMap { listOf((it shr 8).toByte(), it.toByte()) })
    },
)
