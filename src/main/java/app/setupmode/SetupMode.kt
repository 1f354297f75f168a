package app.setupmode

import ids.SetupId

/** The mode of a setup list's pick: the setup id that the tool keeps in a mode. */
@JvmInline
value class SetupMode(val setupId: SetupId) {
    companion object {
        fun fromId(id: SetupId) = SetupMode(id)
    }
}
