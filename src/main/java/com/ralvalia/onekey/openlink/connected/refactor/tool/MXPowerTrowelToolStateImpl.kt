/*
 * Holds the hours-in-use counter as a nullable string flow that starts at null.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import kotlinx.coroutines.flow.MutableStateFlow

internal class MXPowerTrowelToolStateImpl : MXPowerTrowelToolState {
    override var hoursInUseCounterFlow = MutableStateFlow<String?>(null)
}
