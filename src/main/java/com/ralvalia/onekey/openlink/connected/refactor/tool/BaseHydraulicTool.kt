/*
 * Serves as the base for hydraulic tools over BLE, holding two command channels and driving a sync
 * engine built by the supplied factory. A new sync first stops any running sync and waits for it
 * to end. A disconnect also stops the sync.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool

import com.ralvalia.onekey.openlink.connected.sync.HydraulicSyncEngineFactory
import commands.HydraulicBondingCommands
import commands.HydraulicCommands
import device.connection.GattCharacteristicId
import device.connection.LockCode
import app.sync.BleDevice
import app.sync.SyncEngine
import app.sync.SyncState
import devices.ToolLazy
import app.sync.ToolParams
import hydraulic.HydraulicProfile
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.unsafeLazy

abstract class BaseHydraulicTool<T : HydraulicProfile>(
    syncEngineFactory: HydraulicSyncEngineFactory,
    params: ToolParams<T>
) : BleDevice(params), HydraulicTool<T>, HydraulicToolState by HydraulicToolStateImpl() {
    /**
     * Plain commands use the communication characteristic and bonding commands use the encrypted
     * one, and each is created on first access.
     */
    override val hydraulicCommands: HydraulicCommands by ToolLazy { toolConnection.create<HydraulicCommands>(GattCharacteristicId.Communication) }
    override val hydraulicBondingCommands: HydraulicBondingCommands by ToolLazy { toolConnection.create<HydraulicBondingCommands>(GattCharacteristicId.EncryptedCommunication) }
    override val toolData = params.toolData

    var dataSyncCompleted = false

    // Sync
    private val syncEngineLazy = unsafeLazy { syncEngineFactory.create(this, coroutineScope) }

    override val syncEngine: SyncEngine
        get() = syncEngineLazy.value

    override fun onDisconnect() {
        super.onDisconnect()
        syncEngine.stopSync(false)
    }

    override fun syncEvents(priority: LockCode): Job = coroutineScope.launch {
        // A sync that is still running is stopped before the new one starts
        if (syncEngine.state.value == SyncState.Running) {
            // join waits until the stop completes, so the running sync has ended before
            // sync(priority) starts.
            syncEngine.stopSync(true).join()
        }
        // The returned Job ends only after this sync's job finishes, so callers can join it to
        // wait for the whole sync.
        syncEngine.sync(priority).join()
    }
}
