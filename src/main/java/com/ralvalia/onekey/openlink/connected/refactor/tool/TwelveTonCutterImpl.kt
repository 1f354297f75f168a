/*
 * Supplies a concrete TwelveTonCutterTool whose inherited startup reads dump cycles, remaining
 * cycles and bonding status, then starts the periodic bonding monitor. The HydraulicToolState
 * fields live directly in this class, so read and sync progress is tracked per tool instance;
 * every index and count starts at zero and syncInProgress at false.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import app.sync.ToolParams
import kotlinx.coroutines.flow.MutableStateFlow
import profile.TwelveTonCutterProfile

internal class TwelveTonCutterImpl(
    syncEngineFactory: HydraulicSyncEngineFactory, params: ToolParams<TwelveTonCutterProfile>
) : TwelveTonCutterHydraulicToolWithoutUsageHistory<TwelveTonCutterProfile>(syncEngineFactory, params), TwelveTonCutterTool, HydraulicToolState {

    init {
        HydraulicToolStateImpl()
    }

    override var initialRealTimeReadIndex: Int = 0
    override var currentRealTimeReadIndex: Int = 0
    override var currentRealTimeDataOffset: Long = 0L
    override var totalRealTimeReadCycles: Int = 0
    override var numberOfCyclesToSync: Int = 0
    override var syncInProgress: Boolean = false
    override val totalDumpCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    override val totalCompleteCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    override val totalRemainingCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    /**
     * As a StateFlow, it gives new collectors 0 at once and afterwards emits only changed values.
     */
    override val bondedValue: MutableStateFlow<Int> = MutableStateFlow(0)
}
