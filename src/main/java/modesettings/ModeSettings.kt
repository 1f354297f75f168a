package modesettings

import formatting.padHex
import onekey.tools.moded.values.featureitem.Setup

/** A legacy moded tool's mode, under the name that its session and mode handlers take it by. */
typealias ModeSettings = Vr.ModeSettings

object ModeSettingsFactory {
    /** The mode that [setup] starts with: each of its features with its settings' defaults. */
    fun fromSetup(setup: Setup): ModeSettings = ModeSettings.fromFeatures(
        0,
        padHex(setup.setupIdValue, 4),
        setup.features.orEmpty().map { feature -> feature.wirelessFeatureId + feature.settings.joinToString("") { padHex(it.defaultValue, 4) } },
    )
}
