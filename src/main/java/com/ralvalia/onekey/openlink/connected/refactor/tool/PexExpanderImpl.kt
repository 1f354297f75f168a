/*
 * Builds a Gen2 expander on the hydraulic base without usage history and also carries its own
 * real-time sync bookkeeping. The read indices, data offset and cycle counters are plain mutable
 * fields that start at zero, with syncInProgress off. The dump, complete and remaining cycle
 * totals are observable live data starting at zero. The bonded value is a state flow that also
 * starts at zero.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import app.sync.ToolParams
import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import kotlinx.coroutines.flow.MutableStateFlow
import toolstate.PexExpanderState

/** Logical representation of a Gen2 expander tool. */
class PexExpanderImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<PexExpanderState>
) : HydraulicToolWithoutUsageHistory<PexExpanderState>(syncEngineFactory, params), PexExpanderTool,
    HydraulicToolState {

    init {
        HydraulicToolStateImpl()
    }

    override var initialRealTimeReadIndex: Int = 0
    override var currentRealTimeReadIndex: Int = 0
    override var currentRealTimeDataOffset: Long = 0
    override var totalRealTimeReadCycles: Int = 0
    override var numberOfCyclesToSync: Int = 0
    override var syncInProgress: Boolean = false
    override val totalDumpCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    override val totalCompleteCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    override val totalRemainingCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    override val bondedValue: MutableStateFlow<Int> = MutableStateFlow(0)
}
