package hydraulic

import settings.SettingsBase

/**
 * A hydraulic tool's data, the settings that a connected hydraulic tool is made with
 * (`BaseHydraulicTool`'s `toolData`). The per-product forms below are the type arguments that the tool
 * classes name; no file reads a member of them.
 */
interface HydraulicProfile : SettingsBase

interface FifteenTonCrimperData : HydraulicProfile

interface FiveInchUndergroundCutterData : HydraulicProfile

interface SixTonCrimperSettings : HydraulicProfile

interface SixTonCutterSettings : HydraulicProfile

interface SixTonPistolGripCrimperSettings : HydraulicProfile

/** The twelve ton crimper's data under the name that its tool class imports (`profile.TwelveTonCrimperProfile`). */
typealias TwelveTonCrimperSettings = profile.TwelveTonCrimperProfile

interface HydraulicState : HydraulicProfile
