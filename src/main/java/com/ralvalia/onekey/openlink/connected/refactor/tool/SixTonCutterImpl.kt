/*
 * Builds the six-ton cutter on HydraulicToolWithoutUsageHistory. It takes its hydraulic state by
 * delegation to a new HydraulicToolStateImpl and keeps the real-time read and sync counters
 * itself.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory

import app.sync.ToolParams

import kotlinx.coroutines.flow.MutableStateFlow

import hydraulic.SixTonCutterSettings

class SixTonCutterImpl(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<SixTonCutterSettings>
) : HydraulicToolWithoutUsageHistory<SixTonCutterSettings>(syncEngineFactory, params),
    SixTonCutterTool,
    HydraulicToolState by HydraulicToolStateImpl() {

    /**
     * Every counter starts at zero and syncInProgress starts false, so a fresh instance reports
     * that no sync is under way.
     */
    override var initialRealTimeReadIndex: Int = 0
    override var currentRealTimeReadIndex: Int = 0
    override var currentRealTimeDataOffset: Long = 0L
    override var totalRealTimeReadCycles: Int = 0
    override var numberOfCyclesToSync: Int = 0
    override var syncInProgress: Boolean = false
    /**
     * Each of these live values starts at 0, so observers get a number before any sync runs.
     */
    override val totalDumpCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    override val totalCompleteCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    override val totalRemainingCycles: DefaultLiveData<Int> = DefaultLiveData(0)
    override val bondedValue: MutableStateFlow<Int> = MutableStateFlow(0)
}
