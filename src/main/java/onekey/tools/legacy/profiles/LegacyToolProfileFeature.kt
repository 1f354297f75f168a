package onekey.tools.legacy.profiles

/** A feature of a legacy tool's profile: its [code] and its settings, each a value at its positions. */
class LegacyToolProfileFeature(val id: Int?, val code: String, val settings: ArrayList<LegacyToolProfileSetting>)

class LegacyToolProfileSetting(val positions: IntArray, val value: Int)
