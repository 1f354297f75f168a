/*
 * Mutable holder of a hydraulic tool's sync progress, real-time read position and cycle counts,
 * each starting at false or zero.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the sync progress and cycle counts of a hydraulic tool.
 */

class HydraulicToolStateImpl : HydraulicToolState {
    override var syncInProgress: Boolean = false
    /**
     * Real-time reading is tracked by a start index, a current index and a Long data offset, next
     * to the total cycle count.
     */
    override var initialRealTimeReadIndex: Int = 0
    override var currentRealTimeReadIndex: Int = 0
    override var currentRealTimeDataOffset: Long = 0
    override var totalRealTimeReadCycles: Int = 0
    override var numberOfCyclesToSync: Int = 0
    /**
     * Cycle totals are observable and start at 0, so observers see zero until a sync sets them.
     */
    override val totalDumpCycles = DefaultLiveData(0)
    override val totalCompleteCycles = DefaultLiveData(0)
    override val totalRemainingCycles = DefaultLiveData(0)
    override val bondedValue: MutableStateFlow<Int> = MutableStateFlow(0)
}
