package onekey.tools.legacy.tool.management

import alertdialog.DialogButton
import alertdialog.DialogState
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import apistatus.ApiStatus
import app.bluetooth.BluetoothDependencies
import app.modecontrol.ActiveTool
import app.modecontrol.ForegroundToolSync
import app.modecontrol.ModeController
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.BaselineTool
import app.sync.HrFeatureBinding
import app.viewmodel.BaseViewModel
import bridge.DisconnectReason
import bridge.SessionMode
import com.ralvalia.onekey.core.BackgroundState
import com.ralvalia.onekey.core.util.observable.MutableLiveData2
import com.ralvalia.onekey.core.util.observable.liveevent.LiveEventObserver
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import commands.Command
import commands.CommandEvent
import commands.Packet
import coroutinehelpers.runInScope
import toolinfo.ToolDetails
import flows.toSharedFlow
import inventory.notifications.InventoryItemNotification
import inventory.notifications.NotificationsRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import effects.LoadState
import onekey.inventory.dao.InventoryItemDao
import orders.StartOrderViewModel
import profiles2.ConnectionManager
import rolepermissions.RolePermissions
import scopes.CoroutineScope2
import app.core.NetworkMonitor
import time.DateProvider
import toollisteners.ToolErrorListener
import toollisteners.ToolEventListener
import ixdavex.ConnectToolCoroutine
import ixdavex.DisconnectDialogAction
import ixdavex.IdentifyToolAction
import ixdavex.PacketLimitDialogAction
import ixdavex.ToolButtonMode
import ixdavex.ToolControlsAction
import ixdavex.IxdaVexViewStateContract
import toolnames.getDisplayName
import toolnames.getTextField
import java.util.Date
import kotlin.properties.Delegates

class LegacyIxdaVexViewModel(
    scope: CoroutineScope2,
    private val navigation: LegacyIxdaVexNavigation,
    private val connectionManager: ConnectionManager,
    private val resourceProvider: ResourceProvider,
    private val toolRepository: ItemInstancesRepository,
    private val accountPermissions: RolePermissions,
    private val backgroundState: BackgroundState,
    private val sessionController: BluetoothDependencies,
    private val apiStatus: ApiStatus,
    private val networkMonitor: NetworkMonitor,
    private val deviceRepository: DateProvider,
    internal val toolListRepository: NotificationsRepository,
    private val toolCache: InventoryItemDao,
    private val toolSessionProvider: HrFeatureBinding,
    private val toolDataSource: StartOrderViewModel,
    private val params: LegacyIxdaVexParams
) : BaseViewModel<LegacyIxdaVexViewModel.IxdaVexViewState>(scope), ConnectionManager.ConnectionListener,
    ToolEventListener,
    ToolErrorListener {

    private var lockEnabled = false
    private var unlockEnabled = false
    private var currentSession: BaselineTool? = null

    private val toolDeferred: CompletableDeferred<BaselineTool>
    private val activeTool: ActiveTool?
    private val toolLiveData: LiveData<Boolean>?
    private val lastUsedDate: Date?
    internal val toolListLiveData: MutableLiveData2<List<InventoryItemNotification>>
    internal val isLoading: MutableStateFlow<Boolean>
    private val bluetoothStateFlow: SharedFlow<Boolean>
    override val viewState: IxdaVexViewState
    private val self: LegacyIxdaVexViewModel
    private val selfListener: LegacyIxdaVexViewModel

    /**
     * Assigning a new observer unregisters the previous one from backgroundState before
     * registering the new one, so at most one is attached. Assigning null detaches it.
     */
    private var backgroundObserver: LiveEventObserver? by Delegates.observable(null) { _, old, new ->
        old?.let { backgroundState.removeObserver(it) }
        new?.let { backgroundState.observeForever(it) }
    }

    init {
        // The deferred completes only when a baseline tool is found. On null it is never
        // completed, so setBaselineTool() stays suspended and currentSession stays null. The
        // disconnect dialog appears only if Bluetooth access is enabled.
        val deferred = CompletableDeferred<BaselineTool>()
        scope.launch {
           toolSessionProvider.getBaselineTool(params.mpbid).let {
               if (it != null) {
                   deferred.complete(it)
               } else if (sessionController.bluetoothAccess.isEnabled) {
                   showDisconnectedDialog()
               }
           }

        }
        toolDeferred = deferred
        activeTool = ActiveTool.current
        toolLiveData = activeTool?.connectedState?.asLiveData()

        val toolDetails = getToolDetails()
        // This is read once at construction, so later changes to the tool details are not
        // reflected.
        lastUsedDate = toolDetails?.let { toolDetails.lastUsedDate }

        toolListLiveData = MutableLiveData2()
        isLoading = MutableStateFlow(false)

        // The dialog is sent on every stateFlow emission seen while Bluetooth access is disabled,
        // so repeated emissions can send repeated dialogs. The back button cannot dismiss it.
        bluetoothStateFlow = sessionController.stateFlow.onEach {
            if (!sessionController.bluetoothAccess.isEnabled) {
                sendViewEffect(
                    DialogState(
                        title = resourceProvider.getString(R.string.dialog_title_bluetooth_disabled),
                        message = resourceProvider.getString(R.string.dialog_message_bluetooth_disabled),
                        buttons = listOf(
                            DialogButton(
                                title = resourceProvider.getString(R.string.dialog_button_exit_bluetooth_disabled),
                                onClick = IdentifyToolAction(this)
                            ),
                            DialogButton(
                                title = resourceProvider.getString(R.string.messagecontent_basicsettings_audiovolume),
                                onClick = ToolControlsAction(this)
                            )
                        ),
                        isBackButtonAllowed = false
                    )
                )
            }
        }.toSharedFlow(this)
        viewState = IxdaVexViewState()
        self = this
        selfListener = this

        connectionManager.listeners.add(this)

        // addIfAbsent keeps a single entry for this view model in the tool's listeners.
        activeTool?.listeners?.addIfAbsent(self)

        launch {
            setBaselineTool()
        }

        val hostNameFoo = activeTool?.let { getTextField(it) }

        // A null or empty text field, including having no active tool, falls back to the
        // fieldvalue_nc string.
        val toolNameText = when {
            hostNameFoo.isNullOrEmpty() -> resourceProvider.getString(R.string.fieldvalue_nc)
            else -> hostNameFoo
        }

        viewState.toolbarTitle = toolNameText

        viewState.run {
            // Configure visibility/state for the management page
            activeTool?.let { baseActiveTool ->

                if (baseActiveTool.configuration.isBaselineOnly) {
                    ixdaVexToolControlsButtonVisible = false
                    ixdaVexFactoryResetButtonVisible = false
                    ixdaVexManageProfilesButtonVisible = false
                } else {
                    ixdaVexFactoryResetButtonVisible = true
                    ixdaVexToolControlsButtonVisible = true
                }

                getToolDetails()?.run {
                    lockSwitchToggled = baseActiveTool.connectedState.value
                    toolImageUrl = imageUrl

                    // An isLocked of null is treated as not locked.
                    ixdaVexLockUnlockVisible =
                        isLocked == true && accountPermissions.canDeleteTools() && baseActiveTool.canToggleLock()

                    // This runs before updateLockFlags() at the end of init, so lockEnabled and
                    // unlockEnabled are still their initial false here.
                    updateButtonVisibility(this)
                }
            }

            // This block runs after the baseline-only check, so canApproveTransfers() turns Manage
            // Profiles back on even for baseline-only tools. Without that permission, tool
            // controls are hidden regardless of the tool type.
            if (accountPermissions.canApproveTransfers()) {
                ixdaVexIdentifyToolButtonVisible = true
                ixdaVexManageProfilesButtonVisible = true
            } else {
                ixdaVexToolControlsButtonVisible = false
            }
        }.also {
            updateLockFlags()
        }
    }

    fun getToolDetails(): ToolDetails? {
        return activeTool?.toolDetails
    }

    internal suspend fun setBaselineTool() {
        currentSession = toolDeferred.await()
    }

    /**
     * The nullable Booleans are compared to explicit values. For secure tools, lock is enabled
     * only when isLocked == false, and unlock is enabled unless isUnlockable == false, so null
     * counts as unlockable. For other tools, both are enabled only when isLockSwitchToggled ==
     * false, so null disables both. With no details, both are false.
     */
    fun updateLockFlags() {
        val details = activeTool?.toolDetails
        if (details != null) {
            if (details.isSecureTool) {
                // Secure tools: the lock state decides which actions are enabled
                lockEnabled = (details.isLocked == false)
                unlockEnabled = (details.isUnlockable != false)
            } else {
                // Other tools: both follow the lock switch state
                val locked = details.isLockSwitchToggled == false
                lockEnabled = locked
                unlockEnabled = locked
            }
        } else {
            lockEnabled = false
            unlockEnabled = false
        }
    }

    /**
     * Back cannot dismiss this dialog. The second button restarts a session only when activeTool
     * is non-null; otherwise it does nothing.
     */
    fun showDisconnectedDialog() {
        sendViewEffect(
            DialogState(
                title = resourceProvider.getString(R.string.dialog_title_tool_disconnected),
                message = resourceProvider.getString(R.string.dialog_message_tool_disconnected),
                buttons = listOf(
                    DialogButton(
                        title = resourceProvider.getString(R.string.exit),
                        onClick = { sendViewEffect(navigation.finish) }
                    ),
                    DialogButton(
                        title = resourceProvider.getString(R.string.page_manageprofile_title),
                        onClick = {
                            activeTool?.let {
                                startSession(it)
                            }
                        }
                    )
                ),
                isBackButtonAllowed = false
            )
        )
    }

    fun updateToolTitle() {
        // The elvis operator falls back only on null. An empty serialNumber is kept rather than
        // replaced by modelNumber, so it reaches the else branch below.
        val modelNumber = getToolDetails()?.serialNumber
            ?: getToolDetails()?.modelNumber
        val desc =
            getToolDetails()?.itemDescription ?: getToolDetails()?.description
        val napResources = resourceProvider
        viewState.run {
            when {
                modelNumber != null && modelNumber.isNotEmpty() -> {
                    toolManageModelNumberLabel = napResources.getString(R.string.tag_important_information)
                    // If toolName is null, the previous ixdaVexModelNumber value is kept.
                    getToolDetails()?.toolName?.let { contentLabel ->
                        ixdaVexModelNumber = napResources.getString(
                            R.string.messagecontent_tag_twofields,
                            contentLabel,
                            modelNumber
                        )
                    }
                }

                else -> {
                    toolManageModelNumberLabel = napResources.getString(R.string.messagecontent_authorizetool_starttitle)
                    getToolDetails()?.toolName?.let { contentLabel ->
                        ixdaVexModelNumber = contentLabel
                    }

                    // A null description leaves the previous value in place.
                    if (desc != null) ixdaVexItemDescription = desc

                    val getDisplayNameAlt = activeTool?.let { getDisplayName(it) }
                        ?: napResources.getString(R.string.fieldvalue_nc)


                    ixdaVexSerialNumber = getDisplayNameAlt
                }
            }
        }
    }

    override fun onSessionStateChanged(connected: Boolean) {
        if (connected) {
            // Profiles load only when the awaited session is a ModeController. If the deferred
            // never completed, currentSession is null and nothing loads.
            val mode = currentSession as? ModeController
            mode?.loadProfilesFromRepository()

        }
    }

    /**
     * The disconnect is reported as user-initiated, so onDisconnected only drops the listener and
     * shows no dialog before finishing.
     */
    fun onNavigateBack() {
        activeTool?.disconnect(DisconnectReason.DISCONNECTED_BY_USER)
        sendViewEffect(navigation.finish)
    }

    /**
     * This removes the listener from toolListeners; startSession() adds it back.
     */
    override fun onPause() {
        super.onPause()
        activeTool?.toolListeners?.remove(selfListener)
    }

    override fun onCleared() {
        super.onCleared()
        connectionManager.listeners.remove(this)
        activeTool?.listeners?.remove(self)
    }

    override suspend fun onResume() {
        super.onResume()
        val listener = currentSession
        // The dialog appears only after a session was obtained, the session reports not connected,
        // and Bluetooth access is on.
        if (listener != null && !listener.connected.value && sessionController.bluetoothAccess.isEnabled) {
            showDisconnectedDialog()
        }
        // Online with edit permission, a message is shown and a reconnect is launched. Offline,
        // the title and buttons are refreshed from cached tool details instead.
        if (networkMonitor.connected) {
            val tool = activeTool
            if (tool != null && accountPermissions.canEditTools()) {
                sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.messagecontent_scanqrcode_headline)))
                launch(block = ConnectToolCoroutine(this, tool))
            }
        } else {
            updateToolTitle()
            getToolDetails()?.let { details ->
                updateButtonVisibility(details)
            }
        }
    }

    override fun onToolLockChanged() {

    }

    override fun onPacketSent(packet: Packet) {

    }

    /**
     * BLUETOOTH_OFF shows progress and keeps this listener registered. A user disconnect removes
     * the listener without a dialog. Packet-counter, idle-timeout and app disconnects show the
     * dialog and remove the listener. Null and other reasons do nothing.
     */
    override fun onDisconnected(reason: DisconnectReason?) {
        when (reason) {
            DisconnectReason.BLUETOOTH_OFF -> sendViewEffect(LoadState.ProgressMessageType)
            DisconnectReason.DISCONNECTED_BY_USER -> {
                activeTool?.toolListeners?.remove(selfListener)
            }

            DisconnectReason.DISCONNECTED_PACKET_COUNTER, DisconnectReason.DISCONNECTED_IDLE_TIMEOUT, DisconnectReason.DISCONNECTED_BY_APP -> {
                showDisconnectedDialog()
                activeTool?.toolListeners?.remove(selfListener)
            }

            else -> Unit
        }
    }

    /**
     * The branch keys on the ordinal of command.type, so reordering that enum changes which dialog
     * appears. Ordinal 19 shows the packet-limit message and ordinal 18 the tool-in-use message.
     * Every other ordinal is ignored.
     */
    override fun onErrorReceived(command: Command) {
        val commandType = command.type.ordinal
        val st = resourceProvider
        when (commandType) {
            19 -> {
                sendViewEffect(
                    DialogState(
                        title = st.getString(R.string.okay),
                        message = st.getString(R.string.dialog_message_packetlimitreached),
                        buttons = listOf(DialogButton(title = st.getString(R.string.ok), onClick = DisconnectDialogAction)),
                        isBackButtonAllowed = true
                    )
                )
            }

            18 -> {
                sendViewEffect(
                    DialogState(
                        title = st.getString(R.string.okay),
                        message = st.getString(R.string.dialog_message_toolinusewithother),
                        buttons = listOf(DialogButton(title = st.getString(R.string.ok), onClick = PacketLimitDialogAction)),
                        isBackButtonAllowed = true
                    )
                )
            }
        }

    }

    override fun onPacketReceived(packet: Packet) {
    }

    /**
     * The message is sent before the foreground sync starts. addIfAbsent keeps a single
     * registration if the dialog button is tapped repeatedly.
     */
    fun startSession(session: ActiveTool) {
        sendViewEffect(LoadState.TextMessage(resourceProvider.getString(R.string.messagecontent_accountexplanation)))
        runInScope(session, ForegroundToolSync(session, SessionMode.FOREGROUND))
        activeTool?.toolListeners?.addIfAbsent(selfListener)
    }

    override fun onCommandReceived(commandEvent: CommandEvent) {}

    fun updateButtonVisibility(toolDetails: ToolDetails) {
        val isConnected = networkMonitor.connected
        val currentSession = activeTool
        val hasProfiles = toolDetails.isSecureTool
        val isLocked = toolDetails.isLocked

        // Precedence runs offline first, then secure tools, then an active tool. Offline, only a
        // locked tool with delete permission gets the lock/unlock button.
        val buttonMode = when {
            !isConnected -> {
                if (isLocked == true) {
                    if (accountPermissions.canDeleteTools()) ToolButtonMode.SHOW_ONLY_LOCK_UNLOCK_BUTTON
                    else ToolButtonMode.SHOW_NO_BUTTONS
                } else ToolButtonMode.SHOW_NO_BUTTONS
            }

            hasProfiles -> {
                if (!apiStatus.isApiUnavailable()) {
                    ToolButtonMode.SHOW_VIEW_TOOL_DETAILS_BUTTON
                } else when {
                    accountPermissions.canDeleteTools() -> ToolButtonMode.SHOW_ONLY_LOCK_UNLOCK_BUTTON
                    else -> ToolButtonMode.SHOW_NO_BUTTONS
                }
            }

            currentSession != null -> {
                if (isLocked == true) {

                    when {
                        hasProfiles -> ToolButtonMode.SHOW_VIEW_TOOL_DETAILS_BUTTON
                        accountPermissions.canDeleteTools() -> ToolButtonMode.SHOW_ONLY_LOCK_UNLOCK_BUTTON
                        else -> ToolButtonMode.SHOW_NO_BUTTONS
                    }
                } else {
                    if (!apiStatus.isApiUnavailable()) {
                        ToolButtonMode.SHOW_ADD_TO_INVENTORY_BUTTON
                    } else ToolButtonMode.SHOW_NO_BUTTONS

                }
            }

            else -> ToolButtonMode.SHOW_NO_BUTTONS
        }

        val isLockSwitchToggled = toolDetails.isLockSwitchToggled
        viewState.run {
            if (currentSession != null) {

                // This maps on the ordinal of ToolButtonMode, so it depends on the enum's
                // declaration order. The flags change only when activeTool is non-null; otherwise
                // they keep their previous values.
                when (buttonMode.ordinal) {
                    0, 1 -> {
                        ixdaVexInformationButtonVisible = false
                        ixdaVexAddToInventoryButtonVisible = lockEnabled
                        ixdaVexSecureToolButtonVisible = false
                        ixdaVexLockUnlockSwitchVisible = false
                    }

                    2 -> {
                        ixdaVexInformationButtonVisible = !params.hideInformationButton && hasProfiles
                        ixdaVexAddToInventoryButtonVisible = false
                        ixdaVexSecureToolButtonVisible = !unlockEnabled && lockEnabled && !apiStatus.isApiUnavailable() && accountPermissions.canDeleteTools()
                        ixdaVexLockUnlockSwitchVisible = isLocked == true
                                && accountPermissions.canDeleteTools()
                                && currentSession.canToggleLock()
                                && unlockEnabled
                    }

                    3 -> {
                        ixdaVexInformationButtonVisible = !params.hideInformationButton && hasProfiles
                        ixdaVexAddToInventoryButtonVisible = false
                        ixdaVexSecureToolButtonVisible = false
                        ixdaVexLockUnlockSwitchVisible = true
                    }

                    else -> {
                        ixdaVexInformationButtonVisible = false
                        ixdaVexAddToInventoryButtonVisible = lockEnabled && !apiStatus.isApiUnavailable() && isLockSwitchToggled == false
                        ixdaVexSecureToolButtonVisible = false
                        ixdaVexLockUnlockSwitchVisible = false
                    }

                }

            }


            // This is visible only when the API is available, isLockSwitchToggled is exactly true
            // and isLocked is exactly false. For example, isLocked == null hides it. It is set
            // regardless of activeTool.
            ixdaVexCannotAddToInventoryButtonVisible = !(apiStatus.isApiUnavailable() || isLockSwitchToggled != true || isLocked != false)
        }
    }

    /**
     * Each property notifies through ObservableViewState. The fieldvalue_nc defaults are resolved
     * once, when the view state is created.
     */
    inner class IxdaVexViewState : IxdaVexViewStateContract {

        override var toolbarTitle: String by ObservableViewState(resourceProvider.getString(R.string.fieldvalue_nc))
        override var ixdaVexIdentifyToolButtonVisible: Boolean by ObservableViewState(false)

        override var ixdaVexToolControlsButtonVisible: Boolean by ObservableViewState(false)
        override var ixdaVexManageProfilesButtonVisible: Boolean by ObservableViewState(false)

        override var ixdaVexFactoryResetButtonVisible: Boolean by ObservableViewState(false)
        override var ixdaVexLockUnlockVisible: Boolean by ObservableViewState(false)
        override var lockSwitchToggled: Boolean by ObservableViewState(false)
        override var toolImageUrl: String? by ObservableViewState(null)
        override var ixdaVexInformationButtonVisible: Boolean by ObservableViewState(false)
        override var ixdaVexAddToInventoryButtonVisible: Boolean by ObservableViewState(false)

        override var ixdaVexSecureToolButtonVisible: Boolean by ObservableViewState(false)

        override var ixdaVexLockUnlockSwitchVisible: Boolean by ObservableViewState(false)
        override var ixdaVexCannotAddToInventoryButtonVisible: Boolean by ObservableViewState(false)

        override var toolManageModelNumberLabel: String by ObservableViewState(resourceProvider.getString(
            R.string.fieldvalue_nc))
        override var ixdaVexModelNumber: String? by ObservableViewState(null)
        override var ixdaVexItemDescription: String by ObservableViewState(resourceProvider.getString(R.string.fieldvalue_nc))
        override var ixdaVexSerialNumber: String by ObservableViewState(resourceProvider.getString(R.string.fieldvalue_nc))
        override var ixdaVexAlertVisible: Boolean by ObservableViewState(false)
    }

}
