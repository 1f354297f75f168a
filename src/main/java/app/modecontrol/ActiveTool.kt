package app.modecontrol

import androidx.lifecycle.MutableLiveData
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.LockStatusReporter
import bridge.ConnectionBridge
import bridge.ConnectionBridgeFactory
import bridge.DisconnectReason
import commands.Command
import commands.CommandEvent
import commands.Packet
import crypto.Cipher
import dates.DateRecord
import device.connection.LockCode
import events.BaselineInfo
import firebase.FirebaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import onekey.data.primitive.Mpbid
import onekey.data.primitive.ProductId
import onekey.openlink.connection.InteractionLogger
import profiles.ProfileSaveRequest
import profiles2.ProfileRecord
import result.Result
import time.DateProvider
import toolinfo.ToolDetails
import toollisteners.ToolErrorListener
import toollisteners.ToolEventListener
import units.toHex
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A legacy tool session: the tool of [connectionBridgeFactory], reached over the bridge that [connect] opens (the
 * app's connection queue on the tool's GATT link). It sends its commands ([sendCommand], [handleCommand]) one after
 * the other, each with its priority, and hands each answer on: a command's to [onCommandResponse] (a read's also to
 * [handleBankResponse]), a memory packet's to [handleResponse]. It tells of its connection through
 * [onConnectionStateChanged], which on connecting sends its [sendInitialCommands], and tells its [toolListeners] of
 * each disconnect and its [listeners] of each command that the tool doesn't answer. The session that is open is
 * [current].
 */
abstract class ActiveTool(
    val lockStatusReporter: LockStatusReporter,
    val itemInstancesRepository: ItemInstancesRepository,
    val baselineInfo: BaselineInfo,
    val connectionBridgeFactory: ConnectionBridgeFactory,
    val dateRecord: DateRecord?,
    val cipher: Cipher,
    val firebaseLogger: FirebaseLogger,
    @Suppress("unused") dateProvider: DateProvider,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private val outgoing = Channel<Outgoing>(Channel.UNLIMITED)
    private var bridge: ConnectionBridge? = null
    private var link: Job? = null

    val mpbid: Mpbid get() = connectionBridgeFactory.mpbid
    val productId: ProductId get() = mpbid.productId

    /** The session's link is open and takes commands. */
    val isReady = MutableLiveData(false)
    var hasConnected = false

    /** [isReady], as a flow. */
    val connectedState = MutableStateFlow(false)
    val listeners = CopyOnWriteArrayList<ToolErrorListener>()
    val toolListeners = CopyOnWriteArrayList<ToolEventListener>()

    /** What the inventory holds of the tool, as [baselineInfo] tells it once the session connects. */
    var toolDetails: ToolDetails? = null

    /** What the session's tool offers: its baseline operations alone, or modes too ([DeviceState]). */
    open val configuration = Configuration(isBaselineOnly = true)

    class Configuration(val isBaselineOnly: Boolean)

    /** The light follows the level that it reports, even while one that it was sent is pending. */
    val forceLevelSync = MutableLiveData(false)
    val pendingText = MutableLiveData("")
    var hasPendingText = false
    var selectedIndex = 0
    var hasUnsavedChanges = false
    val savedProfileName = MutableLiveData<String>()

    /** Each exchange of the session with the tool, as it is logged. */
    private val exchanges: InteractionLogger = object : InteractionLogger {
        private val entries = LinkedList<InteractionLogger.LogEntry>()

        override fun getSource() = mpbid.hexValue

        override fun addEntry(entry: InteractionLogger.LogEntry) {
            synchronized(entries) { entries += entry }
        }

        override fun getEntries() = synchronized(entries) { LinkedList(entries) }
    }

    /** What the session sent and what the tool answered. */
    open val interactionLogger: InteractionLogger get() = exchanges

    fun currentBridge(): ConnectionBridge? = bridge

    /** Opens the link to the tool and, once it is open, sends the session's commands; the session becomes [current]. */
    fun connect() {
        if (link?.isActive == true) return
        current = this
        scope.launch { baselineInfo.observeDetails(mpbid).collect { toolDetails = it } }
        link = scope.launch {
            val opened = connectionBridgeFactory.create()
            if (opened == null) {
                onConnectionStateChanged(DisconnectReason.DISCONNECTED_BY_APP)
                return@launch
            }
            bridge = opened
            onConnectionStateChanged(DisconnectReason.Connected)
            for (next in outgoing) exchange(opened, next)
        }
    }

    open fun sendCommand(command: Command, priority: LockCode?) {
        outgoing.trySend(Outgoing.Sent(command, priority ?: LockCode.LOW))
    }

    /** Sends a read or write of the tool's memory ([Packet.ReadRequest], [Packet.WriteRequest]). */
    fun handleCommand(packet: Packet) {
        outgoing.trySend(Outgoing.Memory(packet))
    }

    private suspend fun exchange(bridge: ConnectionBridge, next: Outgoing) {
        val sentAt = System.currentTimeMillis()
        val (type, answer) = when (next) {
            is Outgoing.Sent -> next.command.type to bridge.send(next.command, next.priority)
            is Outgoing.Memory -> next.packet.type to bridge.send(next.packet, LockCode.HIGH)
        }
        @Suppress("UNCHECKED_CAST")
        val bytes = (answer as? Result.Success<List<Byte>>)?.value
        exchanges.addEntry(
            InteractionLogger.LogEntry("legacy", "$type", next.toString(), bytes?.let(::toHex), Date(), System.currentTimeMillis() - sentAt, "$answer"),
        )
        if (bytes == null) {
            if (next is Outgoing.Sent) listeners.forEach { it.onErrorReceived(next.command) }
            return
        }
        when (next) {
            is Outgoing.Sent -> onCommandResponse(CommandEvent(next.command, bytes))
            is Outgoing.Memory -> handleResponse(if (next.packet.write) next.packet else next.packet.answered(bytes))
        }
    }

    /** The tool's answer to a command. */
    open fun onCommandResponse(event: CommandEvent) {
        if (event.command.read) handleBankResponse(event)
    }

    /** The tool's answer to a read. */
    open fun handleBankResponse(event: CommandEvent) {}

    /** The tool's answer to a read of its memory (the bytes read), or to a write (the packet written). */
    open fun handleResponse(packet: Packet) {}

    /** The commands that the session sends once it is connected. */
    open fun sendInitialCommands() {}

    open fun onConnectionStateChanged(connectionState: DisconnectReason) {
        if (connectionState == DisconnectReason.Connected) {
            isReady.value = true
            sendInitialCommands()
        } else {
            isReady.value = false
            toolListeners.forEach { it.onDisconnected(connectionState) }
        }
        connectedState.value = isReady.value == true
        profiles2.ConnectionManager.instance.listeners.forEach { it.onSessionStateChanged(connectedState.value) }
    }

    /** The tool takes a change of its lock while the session's link is open. */
    open fun canToggleLock(): Boolean = connectedState.value

    /** Closes the link for [reason], which the session's [toolListeners] are told. */
    fun disconnect(reason: DisconnectReason) {
        onConnectionStateChanged(reason)
        release()
    }

    /** A saved profile, which the tool takes. */
    open fun loadProfile(record: ProfileRecord) {
        hasUnsavedChanges = false
    }

    /** Saves the tool's settings as a profile. */
    open fun saveProfile(request: ProfileSaveRequest) {}

    open fun onSaveRecord(saveRecord: ProfileSaveRequest.SaveRecord) = saveProfile(ProfileSaveRequest(saveRecord.name.orEmpty()))

    /** Forgets what the session's screen changed. */
    open fun reset() {
        hasUnsavedChanges = false
        selectedIndex = 0
    }

    /** Closes the link; the session is no longer [current]. */
    open fun release() {
        isReady.postValue(false)
        hasConnected = false
        outgoing.close()
        scope.cancel()
        bridge = null
        if (current === this) current = null
    }

    private sealed class Outgoing {
        class Sent(val command: Command, val priority: LockCode) : Outgoing() {
            override fun toString() = "$command"
        }

        class Memory(val packet: Packet) : Outgoing() {
            override fun toString() = "${packet.type} ${packet.address}"
        }
    }

    companion object {
        /** The legacy tool session that is open, null for none. */
        @Volatile
        var current: ActiveTool? = null
    }
}
