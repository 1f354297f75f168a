/*
 * Holds the battery's Mpbid as a state flow, which is null until a value is set.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import kotlinx.coroutines.flow.MutableStateFlow
import onekey.data.primitive.Mpbid

internal class MXToolStateImpl : MXToolState {
    override var batteryMpbid = MutableStateFlow<Mpbid?>(null)
}
