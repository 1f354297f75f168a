package com.ralvalia.onekey.openlink.connected.refactor.tool

import kotlinx.coroutines.flow.MutableStateFlow
import onekey.data.primitive.Mpbid

/** An MX tool's state: the mpbid of the battery that powers it, once known. */
interface MXToolState {
    var batteryMpbid: MutableStateFlow<Mpbid?>
}
