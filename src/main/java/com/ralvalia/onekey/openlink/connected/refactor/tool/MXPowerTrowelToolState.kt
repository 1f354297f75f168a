package com.ralvalia.onekey.openlink.connected.refactor.tool

import kotlinx.coroutines.flow.MutableStateFlow

/** A power trowel's state (`MXPowerTrowelToolStateImpl`): its hours-in-use counter as read, null until read. */
interface MXPowerTrowelToolState {
    var hoursInUseCounterFlow: MutableStateFlow<String?>
}
