package profilesettings

import onekey.tools.legacy.profiles.LegacyToolProfileSetting

object ProfileSettingFactory {
    fun create(positions: IntArray, value: Int) = LegacyToolProfileSetting(positions, value)
}

/** [ProfileSettingFactory.create] under the name that the moded tools' legacy session calls. */
fun createFeatureSetting(positions: IntArray, value: Int) = ProfileSettingFactory.create(positions, value)
