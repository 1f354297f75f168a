package profilesettings

import onekey.tools.legacy.profiles.LegacyToolProfileSetting

object ProfileSettingFactory {
    fun create(positions: IntArray, value: Int) = LegacyToolProfileSetting(positions, value)
}
