/*
 * Holds a hydraulic tool's sync bookkeeping as plain mutable values, its cycle totals as
 * observable live data, and its bonded value as a state flow.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/** A hydraulic tool's sync progress and cycle counters (`HydraulicToolStateImpl`). */
interface HydraulicToolState {
    /**
     * Read indices, offset and counts are bare vars, so whoever syncs must keep them consistent.
     */
    var syncInProgress: Boolean
    var initialRealTimeReadIndex: Int
    var currentRealTimeReadIndex: Int
    var currentRealTimeDataOffset: Long
    var totalRealTimeReadCycles: Int
    var numberOfCyclesToSync: Int
    /**
     * The totals are live data so screens can observe them, and DefaultLiveData hands back each
     * value typed as Int.
     */
    val totalDumpCycles: DefaultLiveData<Int>
    val totalCompleteCycles: DefaultLiveData<Int>
    val totalRemainingCycles: DefaultLiveData<Int>
    val bondedValue: MutableStateFlow<Int>
}
