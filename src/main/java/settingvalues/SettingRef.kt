package settingvalues

import app.core.BinaryData

/** A reference to one setting of a tool: the tag that the tool holds its value under. */
interface SettingRef {
    val tag: BinaryData
}
