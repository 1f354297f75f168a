package app.sync

import androidx.lifecycle.MutableLiveData
import app.device.command.BaselineReadCommands
import app.device.command.BaselineWriteCommands
import app.device.command.ItemListSource
import com.ralvalia.onekey.core.util.observable.liveevent.MutableLiveEvent
import com.ralvalia.onekey.openlink.connected.refactor.tool.create
import coroutines.launchAsync
import device.Device
import device.connection.CommandType
import device.connection.GattCharacteristicId
import device.connection.GattConnectionFactory
import device.connection.LockCode
import device.connection.PrioritizedTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import onekey.data.primitive.Mpbid
import result.Result

/**
 * A connected tool over its Bluetooth link, the base of the tool classes (`openlink.connected.refactor.tool`):
 * the [device] that it is, the [toolConnection] that makes its command sets (which a tool keeps in a
 * [resettableLazy], made again after each disconnect), the [coroutineScope] that its reads run in, and its
 * connection's state.
 *
 * The tool's lock ([lock], [unlock], [readLock]), which keeps [locked], and its blink ([identify]) go through the baseline
 * commands. Its other device operations (RSSI, the queue) go through a GATT connection (`app.bluetooth3.BluetoothConnection`)
 * that the tool's link (the Bluetooth scan's) is not: here they throw.
 */
open class BleDevice(params: ToolParams<*>) : BaselineTool {
    override val device: Device = params.device

    val toolConnection: GattConnectionFactory<GattCharacteristicId> = params.toolConnection

    override val coroutineScope: CoroutineScope = params.coroutineScope

    private val disconnectedState = params.disconnected

    /** Signs the tool's password for its Bluetooth module (`WakeRequiredInitialCommands`). */
    val securityContextCipher = crypto.Cipher()

    override val toolFirmwareVersion = MutableLiveData<String?>()

    override val bleFirmwareVersion = MutableLiveData<String?>()

    /** The version of the tool's memory map, once read (`readMemoryMapVersion`). */
    var memoryMapVersion: Int? = null

    private val resettables = mutableListOf<ResettableLazy<*>>()

    override val connected: StateFlow<Boolean> =
        params.disconnected.map { !it }.stateIn(coroutineScope, SharingStarted.Eagerly, !params.disconnected.value)

    private val bleAuthenticatedFlow = MutableStateFlow(false)
    val bleAuthenticated: StateFlow<Boolean> = bleAuthenticatedFlow

    private val toolAuthenticatedFlow = MutableStateFlow(false)
    override val toolAuthenticated: StateFlow<Boolean> = toolAuthenticatedFlow

    /** The packet size that every Bluetooth LE link takes (23 bytes less the ATT header) until the tool's is read. */
    override val maxPacket = MutableStateFlow(DEFAULT_MAX_PACKET)

    val initialized = MutableStateFlow(false)

    override var shouldReconnect = MutableStateFlow(true)

    override val baselineReadCommands: BaselineReadCommands by resettableLazy(this) {
        toolConnection.create<BaselineReadCommands>(GattCharacteristicId.COMMUNICATION)
    }

    override val baselineWriteCommands: app.device.command.DeviceWriteApi by resettableLazy(this) {
        toolConnection.create<app.device.command.DeviceWriteApi>(GattCharacteristicId.COMMUNICATION)
    }

    override val baselineLinkCommands: BaselineWriteCommands by resettableLazy(this) {
        toolConnection.create<BaselineWriteCommands>(GattCharacteristicId.COMMUNICATION)
    }

    override val rawCommands: ItemListSource by resettableLazy(this) {
        toolConnection.create<ItemListSource>(GattCharacteristicId.COMMUNICATION)
    }

    /** The commands whose write the tool refused. */
    val writeError = MutableLiveEvent<CommandType>()

    fun setBleAuthenticatedFlow(boolean: Boolean) {
        bleAuthenticatedFlow.value = boolean
    }

    fun setToolAuthenticatedFlow(boolean: Boolean) {
        toolAuthenticatedFlow.value = boolean
    }

    /** Keeps [lazy] to be reset on each disconnect ([resettableLazy]). */
    fun registerResettable(lazy: ResettableLazy<*>) {
        resettables += lazy
    }

    /** The commands that this kind of tool sends once it is connected, after the baseline's. */
    open suspend fun sendToolSpecificInitialCommands() {}

    /** The link is up: this kind of tool's own initial commands are sent, after which it is [initialized]. */
    private fun sendInitialCommands() = coroutineScope.launch {
        sendToolSpecificInitialCommands()
        initialized.value = true
    }

    /** What this kind of tool does on each connection besides its initial commands (a data logger tool syncs its events). */
    open fun onConnect() {}

    /**
     * Sends the initial commands and calls [onConnect] each time the tool's link comes up, calls [onDisconnect] each
     * time it is lost.
     */
    fun observeConnection(): Job = coroutineScope.launch {
        var was = false
        connected.collect { now ->
            if (now && !was) {
                sendInitialCommands()
                onConnect()
            } else if (!now && was) onDisconnect()
            was = now
        }
    }

    /** The link is lost: the command sets of that connection are dropped. */
    open fun onDisconnect() {
        resettables.forEach { it.reset() }
    }

    private val lockedFlow = MutableStateFlow(false)

    /** Whether the tool is locked, as it last answered a read or a change of its lock. */
    open val locked: StateFlow<Boolean> = lockedFlow

    /** Reads whether the tool is locked; null when it doesn't answer. */
    override fun readLock(): Deferred<Boolean?> = launchAsync(coroutineScope) {
        baselineReadCommands.readLockState(LockCode.HIGH).success()?.value?.also { lockedFlow.value = it }
    }

    /** Locks the tool at [lockCode]'s priority; true when the tool took it. */
    override fun lock(lockCode: LockCode): Deferred<Boolean> = writeLock(true, lockCode)

    /** Unlocks the tool at [lockCode]'s priority; true when the tool took it. */
    override fun unlock(lockCode: LockCode): Deferred<Boolean> = writeLock(false, lockCode)

    private fun writeLock(locked: Boolean, lockCode: LockCode) = launchAsync(coroutineScope) {
        (baselineLinkCommands.writeLockState(locked, lockCode) is Result.Success).also { if (it) lockedFlow.value = locked }
    }

    /** Has the tool blink its lights; true when it took the command. */
    override fun identify(): Deferred<Boolean> = launchAsync(coroutineScope) {
        baselineLinkCommands.identify(LockCode.HIGH) is Result.Success
    }

    /** The tool's signal strength as RSSI values in dBm; it throws, as this tool reads none. */
    override fun pollForRssi(): Flow<Int> = unsupported("pollForRssi")

    /** Sends the tool's password to its Bluetooth module again; false when the tool has none or the module refuses it. */
    override suspend fun resendBlePassword(): Boolean =
        password()?.let { baselineLinkCommands.writeBlePassword(it, null, LockCode.HIGH) is Result.Success } ?: false

    /** Sends the tool's password to the tool again; false when the tool has none or refuses it. */
    override suspend fun resendToolPassword(): Boolean =
        password()?.let { baselineLinkCommands.writeToolPassword(it, LockCode.HIGH) is Result.Success } ?: false

    /** Sends [password] to the tool's Bluetooth module, for the tool of [mpbid]; false when the module refuses it. */
    suspend fun sendPasswordBle(password: String, mpbid: Mpbid): Boolean =
        baselineLinkCommands.writeBlePassword(password, mpbid, LockCode.HIGH) is Result.Success

    /** The tool's own password, else its default one. */
    private fun password(): String? = device.toolDetails?.let { it.password ?: it.defaultPassword }

    /** Drops the link to the tool. */
    fun disconnect() {
        disconnectedState.value = true
    }

    fun updateLockStatus(locked: Boolean): Job = unsupported("updateLockStatus")

    suspend fun queue(prioritizedTask: PrioritizedTask<*>): Any = unsupported("queue")

    private fun unsupported(operation: String): Nothing =
        throw UnsupportedOperationException("$operation: no baseline commands of the tool are held")

    private companion object {
        const val DEFAULT_MAX_PACKET = 20
    }
}
