package com.ralvalia.onekey.openlink.connected.refactor.tool

import androidx.lifecycle.LiveData
import device.connection.CommandType

/** What a moded tool holds of its modes ([modeState]), and the commands whose write the tool refused ([writeError]). */
interface ModedToolState {
    val modeState: ModeState

    val writeError: LiveData<CommandType>
}
