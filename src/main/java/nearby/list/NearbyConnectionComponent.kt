/*
 * Connects to a device picked from the nearby list and reports progress and outcome through the
 * viewEffects channel. connectToNearbyDevice records the product id, sends a "connecting to"
 * progress message and resets connectFailed. It then takes the legacy path, which resolves the
 * tool through the repository, or the OpenLinkC path, which builds it with the tool factory. Each
 * path gets 40 seconds; a missing tool or a timeout runs sendDefaultState, which hides progress,
 * shows the failure dialog and sets connectFailed. Only when that flag stays false are the success
 * event and the connection log sent.
 */
package nearby.list

import app.common.text.fallbackName
import app.common.text.preferredName
import app.education.EducationSettings
import app.featureflags.FeatureFlags
import app.modecontrol.NearbyDeviceRepository
import app.sync.BaselineTool
import bridge.SessionMode
import bridge.SessionMode.FOREGROUND
import bridge.SessionMode.SWIPE
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.ToolFactory
import alertdialog.DialogButton
import alertdialog.DialogState
import events.ToolDetails
import firebase.FirebaseEvent
import firebase.FirebaseLogger
import firebase.ServiceLogger
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withTimeoutOrNull
import nearby.scan.NearbyScanTool
import onekey.data.primitive.Mpbid
import onekey.data.servicelogger.ConnectionLog
import onekey.data.servicelogger.ConnectionLog.ConnectedFrom.NearbyDevicesScreen

class NearbyConnectionComponent(
    private val toolFactory: ToolFactory,
    private val viewEffects: Channel<ViewEffect>,
    private val nearbyRepository: NearbyDeviceRepository,
    private val events: FirebaseLogger,
    private val logger: ServiceLogger,
    private val mapper: MaterialViewModel,
    private val connectionSettings: EducationSettings,
    private val resourceHandle: FeatureFlags,
    private val resources: ResourceProvider,
) {

    /**
     * Built from string resources on first failure and reused for every later failure dialog.
     */
    private val dialogInfo by unsafeLazy { DialogState(title = resources.getString(R.string.unable_to_connect), message = resources.getString(R.string.connect_manually_message), buttons = listOf(DialogButton(resources.getString(R.string.ok)))) }
    /**
     * Set from the tool details at the start of each connection; the legacy branches read it to
     * build the navigation effect, and nothing is sent when it is null.
     */
    var connectedProductId: Mpbid? = null
    /**
     * True once sendDefaultState has run in the current attempt; connectToNearbyDevice reads it
     * after the connect call returns.
     */
    private var connectFailed = false

    // ===== LOG EVENT

    @Suppress("DuplicatedCode")
    private fun sendConnectEvent(swipe: Boolean, details: ToolDetails) {
        if (swipe) {
            events.log(FirebaseEvent.Nearby.ConnectRequest.Swipe(details.deviceName))
        } else {
            events.log(FirebaseEvent.Nearby.ConnectRequest.Foreground(details.deviceName))
        }
    }

    // ===== LEGACY

    @Suppress("DuplicatedCode")
    internal suspend fun connectLegacy(device: Device, details: ToolDetails, mode: SessionMode) {
        // didConnect is null only on timeout: the early return yields sendDefaultState's Unit, so
        // a missing tool shows the dialog once, not twice.
        val didConnect = withTimeoutOrNull<Unit>(40_000) {
            val evnoRel = nearbyRepository.resolveActiveTool(device, mode) ?: return@withTimeoutOrNull sendDefaultState()
            when (mode) {
                SWIPE -> {
                    sendConnectEvent(true, details)
                    evnoRel.handleDeviceResult()
                }

                FOREGROUND -> {
                    sendConnectEvent(false, details)
                    // Legacy tools navigate by the stored connectedProductId; other tools navigate
                    // by the resolved tool's own mpbid.
                    if (evnoRel.usesLegacyIxdaVex) {
                        viewEffects.trySend(ProgressMessageType.Hide)
                        connectedProductId?.let { viewEffects.trySend(mapper.mpbidEffect(it)) }
                    } else {
                        viewEffects.trySend(ProgressMessageType.Hide)
                        // The cast throws if the resolved tool is not a NearbyScanTool.
                        viewEffects.trySend(mapper.toDeviceEffect((evnoRel as NearbyScanTool).mpbid(), false))
                    }
                }
            }
        }
        // A timeout cancels the block part way, so progress may still be shown; this hides it and
        // shows the dialog.
        if (didConnect == null) sendDefaultState()
    }

    // ===== OPENLINKC

    @Suppress("DuplicatedCode")
    internal suspend fun connectOpenLinkC(device: Device, details: ToolDetails, swipe: Boolean) {
        val didConnect = withTimeoutOrNull<Unit>(40_000) {
            val evnoRel = toolFactory.create(device) ?: return@withTimeoutOrNull sendDefaultState()

            val currentDetails = device.toolDetails
            if (currentDetails != null && device.productId.isM18ChainHoist()) {
                // A null chainHoistRemote counts as false, so the flag is true only for a wireless
                // tool whose chainHoistRemote is true.
                val isChainHoistRemote = currentDetails.isWireless && currentDetails.chainHoistRemote == true
                connectionSettings.setChainHoistRemoteEducation(isChainHoistRemote)
            }

            sendConnectEvent(swipe, details)

            if (swipe) {
                evnoRel.handleDeviceResult()
            } else {
                // This checks the created tool's device, not the device passed in.
                if (evnoRel.device.usesLegacyIxdaVex) {
                    viewEffects.trySend(ProgressMessageType.Hide)
                    connectedProductId?.let { viewEffects.trySend(mapper.mpbidEffect(it)) }
                } else {
                    viewEffects.trySend(ProgressMessageType.Hide)
                    viewEffects.trySend(mapper.toDeviceEffect(evnoRel.device.mpbid(), false))
                }
            }
        }
        if (didConnect == null) sendDefaultState()
    }

    // ===== COMMON

    suspend fun connectToNearbyDevice(device: Device, swipe: Boolean) {
        // A device without tool details is skipped silently, with no progress message and no
        // events.
        val details = device.toolDetails ?: return

        connectedProductId = details.mpbid
        // Tries the preferred name, then the fallback name, then the mpbid hex value.
        val deviceName = device.preferredName() ?: device.fallbackName() ?: device.mpbid().hexValue
        val message = resources.getString(R.string.connecting_to, deviceName)
        // send suspends until the channel accepts the message, unlike the trySend calls elsewhere,
        // which drop an effect the channel cannot take.
        viewEffects.send(ProgressMessageType.TextMessage(message))
        connectFailed = false

        if (device.usesLegacyIxdaVex) {
            connectLegacy(device, details, if (swipe) SWIPE else FOREGROUND)
        } else {
            connectOpenLinkC(device, details, swipe)
        }
        // After a failure the dialog is already queued, so the success event and the log are
        // skipped.
        if (connectFailed) return

        if (swipe) {
            events.log(FirebaseEvent.Nearby.Connected.Swipe(details.deviceName))
        } else {
            events.log(FirebaseEvent.Nearby.Connected.Foreground(details.deviceName))
        }

        logger.log(ConnectionLog(device.mpbid(), NearbyDevicesScreen, details.isWireless), ConnectionLog::class.java)
    }

    /**
     * Handles the swipe result: legacy lights get no effect at all, other legacy tools navigate by
     * connectedProductId, and the rest navigate by the tool's mpbid.
     */
    private fun BaselineTool.handleDeviceResult() {
        if (device.usesLegacyIxdaVex) {
            if (!device.productId.isLight()) {
                viewEffects.trySend(ProgressMessageType.Hide)
                connectedProductId?.let { viewEffects.trySend(mapper.mpbidEffect(it)) }
            }
        } else {
            viewEffects.trySend(ProgressMessageType.Hide)
            viewEffects.trySend(mapper.toDeviceEffect(device.mpbid(), false))
        }
    }

    /**
     * Its Unit result lets both connect paths return it from their timeout blocks as a non-null
     * value.
     */
    private fun sendDefaultState() {
        viewEffects.trySend(ProgressMessageType.Hide)
        viewEffects.trySend(dialogInfo)
        connectFailed = true
    }

}
