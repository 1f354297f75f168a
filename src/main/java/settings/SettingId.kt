package settings

import app.core.BinaryData

/** Where a Gen4 tool keeps a setting's value: the object at [address] and the value's [tag] within it. */
data class SettingId(val address: BinaryData, val tag: BinaryData)
