/*
 * Merges a SyncEngine's progress, total, runtime and engine-state streams into one flow of
 * SyncState values. syncStateFlow feeds each source into its own channel and waits until every
 * channel has produced one value. After that, each new value from any channel triggers a recompute
 * through updateWith, and the result is emitted only when it differs from the previous state.
 * calculateRemainingTime extrapolates the time left from the elapsed runtime.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger

import androidx.lifecycle.asFlow
import com.ralvalia.onekey.openlink.connected.refactor.tool.nextgendatalogger.NextGenDataLoggerComponent.SyncState
import kotlin.time.Duration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.selects.select
import result.Result
import app.sync.SyncEngine
import app.sync.SyncState as SyncEvent

/**
 * calculateRemainingTime returns null while progress or total is below its threshold.
 */
const val MIN_PROGRESS_FOR_TIME_ESTIMATE = 50
const val MIN_TOTAL_FOR_TIME_ESTIMATE = 1000

fun SyncEngine.syncStateFlow(): Flow<SyncState> = flow {
            coroutineScope {
                // With capacity 0, produceIn creates rendezvous channels, so each producer
                // suspends until the select loop takes its value.
                val progressFlow = dataSync.progress.asFlow().buffer(0)
                val totalFlow = dataSync.total.asFlow().buffer(0)
                val runtimeFlow = dataSync.runtime.asFlow().buffer(0)
                val engineStateFlow = state.buffer(0)

                val progressChannel = progressFlow.produceIn(this)
                val totalChannel = totalFlow.produceIn(this)
                val runtimeChannel = runtimeFlow.produceIn(this)
                val engineStateChannel = engineStateFlow.produceIn(this)

                // Nothing is emitted until all four sources have delivered a first value; these
                // receives suspend in this order.
                var progress = progressChannel.receive()
                var total = totalChannel.receive()
                var runtime = runtimeChannel.receive()
                var engineState = engineStateChannel.receive()

                var state: SyncState? = null
                state = state.updateWith(
                    progress = progress,
                    total = total,
                    runtime = runtime,
                    lastSyncEvent = engineState,
                )
                println("New State: $state")
                emit(state)

                while (true) {
                    // Each pass takes one value from whichever channel is ready and updates only
                    // that variable; the other three keep their last value.
                    select {
                        progressChannel.onReceive {
                            progress = it
                        }
                        totalChannel.onReceive {
                            total = it
                        }
                        runtimeChannel.onReceive {
                            runtime = it
                        }
                        engineStateChannel.onReceive {
                            engineState = it
                        }
                    }
                    val newState = state.updateWith(
                        progress = progress,
                        total = total,
                        runtime = runtime,
                        lastSyncEvent = engineState,
                    )
                    println("New State: $newState")
                    // Only emit a state if its different from last time
                    if (newState != state) {
                        emit(newState)
                    }

                    state = newState
                }
            }
        }






/**
 * The receiver is the previously emitted state, or null before the first emission. It matters only
 * for a Running event with total 0, where the previous state is kept, or UpToDate is returned when
 * there is none.
 */
fun SyncState?.updateWith(
            progress: Int,
            total: Int,
            runtime: Duration?,
            lastSyncEvent: SyncEvent,
        ): SyncState {
            val state = this
            return when (lastSyncEvent) {
                is SyncEvent.Idle -> {
                    SyncState.None
                }

                is SyncEvent.SyncResult -> {
                    // A finished sync with total 0 counts as up to date, whatever its result.
                    if (total == 0) {
                        SyncState.UpToDate
                    } else {
                        if (lastSyncEvent.result !is Result.Success) {
                            SyncState.FinishedWithError
                        } else {
                            SyncState.Complete
                        }
                    }
                }

                is SyncEvent.Running -> {
                    if (total == 0) {
                        if (state == null) {
                            SyncState.UpToDate
                        } else {
                            state
                        }
                    } else {
                        SyncState.InProgress(progress, total, calculateRemainingTime(progress, total, runtime))
                    }
                }
            }
        }

fun calculateRemainingTime(
    progress: Int,
    total: Int,
    runtime: Duration?,
): Duration? {
    if (runtime == null) return null
    if (progress < MIN_PROGRESS_FOR_TIME_ESTIMATE || total < MIN_TOTAL_FOR_TIME_ESTIMATE) return null

    // With runtime 10s, total 2000 and progress 100, the total estimate is 10s * 2000 / 100 =
    // 200s, leaving 190s. The guard above keeps progress at 50 or more, so this never divides by
    // zero.
    val estimatedTotalTime = runtime * total / progress
    return estimatedTotalTime - runtime
}
