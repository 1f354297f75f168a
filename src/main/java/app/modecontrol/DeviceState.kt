package app.modecontrol

import app.repos.iteminstances.ItemInstancesRepository
import app.sync.LockStatusReporter
import bridge.ConnectionBridgeFactory
import bridge.DisconnectReason
import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import commands.Command
import commands.CommandEvent
import commands.Packet
import crypto.Cipher
import device.connection.LockCode
import events.BaselineInfo
import firebase.FirebaseLogger
import profiles.ProfileSaveRequest
import profilestore.ProfileRecord
import records.DateRecord
import time.DateProvider
import java.util.Collections
import java.util.IdentityHashMap

/**
 * A legacy session of a moded tool, whose modes it reads and writes in the tool's memory: the session tells of the
 * tool's answer to each read command ([onFeatureReport]), of each write that the tool takes ([onDeviceAck]) and of
 * each answer to a memory read or write ([onDeviceMessage]). Its modes' settings are taken once it is connected
 * ([settingsReady]); a write of the tool's memory is pending ([hasPendingWrite]) until the tool answers it.
 */
abstract class DeviceState(
    lockStatusReporter: LockStatusReporter,
    itemInstances: ItemInstancesRepository,
    baselineInfo: BaselineInfo,
    connectionBridgeFactory: ConnectionBridgeFactory,
    dateRecord: DateRecord?,
    cipher: Cipher,
    firebaseLogger: FirebaseLogger,
    dateProvider: DateProvider,
) : ActiveTool(lockStatusReporter, itemInstances, baselineInfo, connectionBridgeFactory, dateRecord, cipher, firebaseLogger, dateProvider) {
    /** Told when the tool took a write of the mode that the screen edits. */
    fun interface WriteListener {
        fun onWriteComplete()
    }

    override val configuration = Configuration(isBaselineOnly = false)

    var hasPendingWrite = false
    var settingsReady = false

    /** The session's own record of its connection, which the session keeps. */
    var connected = false
    val editingEnabled = DefaultLiveData(false)
    val wirelessModeSupported = DefaultLiveData(false)
    val profileNameLive = DefaultLiveData<String?>(null)
    var writeListener: WriteListener? = null

    /** The most that the link takes in one frame. */
    val maxPacketSize = 17

    /** The packets of a request after its first, whose answers are told with the first's. */
    private val followers: MutableSet<Packet> = Collections.synchronizedSet(Collections.newSetFromMap(IdentityHashMap()))

    abstract fun hasPendingModeChange(): Boolean

    abstract fun clearPendingChange()

    abstract fun applyProfileRecord(profileRecord: ProfileRecord)

    abstract fun onProfileCleared()

    abstract fun onProfileLoaded(profileRecord: ProfileRecord?)

    /** The name of the profile that the selected mode holds, null for none. */
    open fun getSelectedModeName(): String? = profileNameLive.value

    /** Saves the mode's settings as a profile, in the modes that [saveRecord] names. */
    open fun saveProfile(saveRecord: ProfileSaveRequest.SaveRecord) {}

    fun queueCommand(command: Command, priority: LockCode) = sendCommand(command, priority)

    /** Sends the packets of one request; a write is pending until the tool answers it. */
    fun sendPacket(request: List<Packet>) {
        if (request.any { it.write }) hasPendingWrite = true
        request.drop(1).forEach { followers += it }
        request.forEach(::handleCommand)
    }

    override fun handleBankResponse(event: CommandEvent) {
        super.handleBankResponse(event)
        onFeatureReport(event)
    }

    override fun handleResponse(packet: Packet) {
        super.handleResponse(packet)
        if (followers.remove(packet)) return
        if (packet.write) onDeviceAck(packet)
        onDeviceMessage(packet)
    }

    /** The tool's answer to a read command. */
    open fun onFeatureReport(c: CommandEvent) {}

    /** The tool took a write. */
    open fun onDeviceAck(command: Packet) {}

    /** The tool's answer to a read or write of its memory. */
    open fun onDeviceMessage(command: Packet) {}

    override fun onConnectionStateChanged(connectionState: DisconnectReason) {
        super.onConnectionStateChanged(connectionState)
        settingsReady = connectionState == DisconnectReason.Connected
    }
}
