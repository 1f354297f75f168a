/*
 * Coordinates the tool's operating modes by keeping per-mode settings in a cache and a name map,
 * choosing one of three mode handlers from a settings type code, and writing settings to the
 * device as packets. Device replies arrive through onFeatureReport, onDeviceMessage and
 * onDeviceAck. They become ModeSettings, and onMessage turns each one into a handler switch, a
 * handler update and a write to the 71D1 address. saveProfile persists the current handler's
 * features as a profile and writes the current settings to each chosen mode slot.
 * loadProfilesFromRepository rebuilds the per-mode names when the controller is constructed. The
 * suppressUpdates flag and lastSentSettings together decide whether a settings change reaches the
 * device at all.
 */
package app.modecontrol

import N9.o_2
import android.text.TextUtils
import app.repos.iteminstances.ItemInstancesRepository
import app.sync.LockStatusReporter
import app.versioning.AppPreferences
import bridge.ConnectionBridgeFactory
import bridge.DisconnectReason
import callbacks.ResultListener
import com.ralvalia.onekey.core.util.StringUtilsLegacy
import com.ralvalia.onekey.core.util.extension.RunnableUtils
import com.ralvalia.onekey.core.util.observable.DefaultLiveData
import commands.Command
import commands.CommandEvent
import commands.CommandType
import commands.Packet
import commands.ToolCommandRegistry
import crypto.Cipher
import events.BaselineInfo
import featureitems.findSetup
import firebase.FirebaseLogger
import formatting.padHex
import gatt.ToolServices
import hex.bytesToHex
import hex.hexToInt
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import logging.Logger
import modehandler.ModeHandler
import modehandlers.DefaultModeHandler
import modehandlers.FeatureModeHandler
import modehandlers.PlungeModeHandler
import modesettings.FeatureType
import modesettings.ModeSettings
import modesettings.ModeSettingsFactory
import onekey.openlink.connection.InteractionLogger
import onekey.tools.legacy.profiles.LegacyToolProfileFeature
import onekey.tools.legacy.profiles.LegacyToolProfileModeEntity
import onekey.tools.moded.values.featureitem.FeatureItemEntity
import onekey.tools.moded.values.permutation.PermutationItemEntity
import device.connection.LockCode
import profiledata.encodeProfile
import profiles.ProfileSaveRequest
import profilesettings.createFeatureSetting
import profilestore.ConnectionManager
import profilestore.ProfileRecord
import profilestore.ProfileRepository
import records.DateRecord
import schedule.SettingsCacheFactory
import time.DateProvider
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

/**
 * Builds on DeviceState, whose queueCommand, sendPacket, connected flag and maxPacketSize the
 * methods below use; the overrides hook mode handling into its device and connection callbacks.
 */
class ModeController(
    lockStatusReporter: LockStatusReporter,
    itemInstances: ItemInstancesRepository,
    baselineToolInformations: BaselineInfo,
    val appSettings: AppPreferences,
    legacyConnectionBridgeFactory: ConnectionBridgeFactory,
    dateRecord: DateRecord?,
    val featureItem: FeatureItemEntity,
    val permutationItems: Map<Int, PermutationItemEntity>?,
    cipher: Cipher,
    firebase: FirebaseLogger,
    val dateProvider: DateProvider
) : DeviceState(
    lockStatusReporter,
    itemInstances,
    baselineToolInformations,
    legacyConnectionBridgeFactory,
    dateRecord,
    cipher,
    firebase,
    dateProvider,
), ResultListener {
    // -----------------------------------------------------------------------
    // Profile persistence
    // -----------------------------------------------------------------------
    val profileRepository: ProfileRepository = ProfileRepository.instance

    // -----------------------------------------------------------------------
    // Mode handlers
    // -----------------------------------------------------------------------
    val defaultModeHandler = DefaultModeHandler(
        this,
        findSetup(featureItem, 8)!!,
    )
    /**
     * The setup ids 8, 10 and 9 passed to findSetup match the type codes resolveHandler tests
     * (padHex of 8, 10 and 9), so each handler gets the setup of the type it serves; each !!
     * throws during construction if featureItem has no such setup.
     */
    val plungeModeHandler = PlungeModeHandler(
        this,
        findSetup(featureItem, 10)!!,
    )
    val featureModeHandler = FeatureModeHandler(
        appSettings,
        this,
        findSetup(featureItem, 9)!!,
        permutationItems,
    )
    /**
     * Index 0 is the default handler, which init selects through setCurrentHandler.
     */
    val modeHandlers: List<ModeHandler> = listOf(
        defaultModeHandler,
        plungeModeHandler,
        featureModeHandler,
    )

    // -----------------------------------------------------------------------
    // Shared state owned by the controller
    // -----------------------------------------------------------------------
    val settingsCache = SettingsCacheFactory.create { }
    /**
     * Keyed by mode id, each entry holds the settings and profile name for that slot. It is filled
     * by loadProfilesFromRepository and saveProfile, read by getSelectedModeName and
     * setCurrentMode, and emptied on disconnect.
     */
    val settingsByMode = ConcurrentHashMap<String, ModeSettings>()
    /**
     * Starting at "0000" means the first setCurrentMode call with any other id counts as a change
     * and triggers a read.
     */
    @Suppress("ktlint:standard:property-naming")
    val previousModeLive = DefaultLiveData("0000")

    /**
     * Starts on "7001", which getCurrentModeIndex maps to index 1.
     */
    @Suppress("ktlint:standard:property-naming")
    val currentModeLive = DefaultLiveData("7001")

    /**
     * Starts on defaultModeHandler, so init's later setCurrentHandler(modeHandlers[0]) sees the
     * same handler and changes nothing.
     */
    @Suppress("ktlint:standard:property-naming")
    val currentHandlerLive = DefaultLiveData<ModeHandler>(
        defaultModeHandler
    )

    /**
     * Set true when a read of the current mode is acknowledged and false when its feature data
     * arrives.
     */
    @Suppress("ktlint:standard:property-naming")
    val loadingLive = DefaultLiveData<Boolean>(
        false
    )

    /**
     * This holds the last settings that onMessage accepted. It starts empty so the first real
     * settings always differ, and onDeviceAck checks whether its data is empty to pick which
     * address to read next.
     */
    var currentSettings = ModeSettings("", "", null)

    /**
     * Last settings written to 71D1; storeSettings resets it to null so an identical next settings
     * object is still sent once.
     */
    var lastSentSettings: ModeSettings? = null

    /**
     * Hex header from a memory read, kept until the READ_FEATURE_DATA reply arrives and then used
     * as that settings' header.
     */
    var pendingTitle: String? = null

    /**
     * While true, sendModeSettings writes nothing and onMessage skips its 71D1 write. It is set
     * during the default rebuild in applyHandler and during the all-zero recovery in
     * onFeatureReport, and cleared by storeSettings.
     */
    val suppressUpdates = AtomicBoolean(false)

    init {
        // Profiles load first so settingsByMode already holds names before any mode is selected;
        // an IllegalStateException is only logged, leaving the map empty and letting construction
        // continue.
        try {
            loadProfilesFromRepository()
        } catch (e: IllegalStateException) {
            if (Logger.isLoggable(6, null)) {
                Logger.log(6, "", e)
            }
        }

        // Seeds the cache for the starting mode from the default handler; storeSettings inside
        // applyHandler clears suppressUpdates, so the onMessage call below may write.
        applyHandler(currentHandlerLive.value)
        onMessage(currentHandlerLive.value.settings.value)
        setCurrentHandler(modeHandlers[0])
    }

    /**
     * Returns true whenever a write is pending. Otherwise it returns true only when editing is
     * enabled, the cache holds both a 71D1 entry and a non-empty entry for the current mode, and
     * their headers differ in any 4-character group. For example, "000800010203" against
     * "000800010204" differs in the third group, so the result is true.
     */
    override fun hasPendingModeChange(): Boolean {
        if (!hasPendingWrite) {
            if (editingEnabled.value) {
                if (settingsCache.map["71D1"] != null) {
                    val modeSettings = settingsCache.map[this.currentModeLive.value] as ModeSettings?
                    if (modeSettings != null && !modeSettings.isEmpty()) {
                        val sharedChunks = (settingsCache.map["71D1"] as ModeSettings).header.chunked(4)
                        if (sharedChunks !=
                            (settingsCache.map[this.currentModeLive.value] as ModeSettings).header.chunked(4)
                        ) {
                            return true
                        }
                    }
                }
            }
            return false
        }
        return true
    }

    /**
     * Only resets the flag; nothing is sent to the device.
     */
    override fun clearPendingChange() {
        hasPendingWrite = false
    }

    /**
     * The header comes from buildProfileKey and the data from encodeProfile. If the record lacks a
     * type or variant code, the header is empty, so onMessage may still apply the settings but
     * skips its 71D1 write.
     */
    override fun applyProfileRecord(profileRecord: ProfileRecord) {
        profileNameLive.value = profileRecord.name
        val sysId = buildProfileKey(profileRecord)
        val sysName = encodeProfile(profileRecord)
        onMessage(ModeSettings(sysId, sysName, null))
    }

    /**
     * A real mode with a stored entry yields that entry's name, "0000" defers to DeviceState, and
     * a mode without an entry yields null.
     */
    override fun getSelectedModeName(): String? = if (this.currentModeLive.value != "0000" &&
        settingsByMode[this.currentModeLive.value] != null
    ) {
        settingsByMode[this.currentModeLive.value]!!.name
    } else if (this.currentModeLive.value == "0000") {
        super.getSelectedModeName()
    } else {
        null
    }

    override fun saveProfile(saveRecord: ProfileSaveRequest.SaveRecord) {
        // An absent name is looked up as the empty string, but the record itself stores
        // saveRecord.name unchanged, which may be null.
        val profileName = saveRecord.name ?: ""

        val existingRecord = profileRepository.findProfile(
            productId,
            profileName,
        )

        // Reusing the existing record's id makes the save replace that profile, while a new
        // profile gets a random id; both branches otherwise take the same values from the current
        // handler.
        val profileRecord =
            if (existingRecord == null) {
                ProfileRecord(
                    false,
                    productId,
                    Random.nextInt(),
                    featureItem.itemId,
                    currentHandlerLive.value
                        .modeType()
                        .id,
                    hexToInt(currentHandlerLive.value.typeCode()),
                    currentHandlerLive.value.profileType(),
                    saveRecord.name,
                    dateProvider.now(),
                    ArrayList(),
                    ArrayList(),
                )
            } else {
                ProfileRecord(
                    false,
                    productId,
                    existingRecord.id,
                    featureItem.itemId,
                    currentHandlerLive.value
                        .modeType()
                        .id,
                    hexToInt(currentHandlerLive.value.typeCode()),
                    currentHandlerLive.value.profileType(),
                    saveRecord.name,
                    dateProvider.now(),
                    ArrayList(),
                    ArrayList(),
                )
            }

        // Build and persist a mode entity per saved slot
        val modeIndices = saveRecord.modeIndices!!
        // runBlocking blocks the calling thread once per index until saveMode finishes, so the
        // mode rows are stored before the profile record is saved below.
        val profileModeEntities = modeIndices.map { modeIndex ->
            val modeEntity = LegacyToolProfileModeEntity(
                getModeNameForIndex(modeIndex),
                mpbid,
                profileRecord.id,
            )

            runBlocking {
                profileRepository.saveMode(getModeNameForIndex(modeIndex), mpbid)
            }
            modeEntity
        }
        profileRecord.modes = profileModeEntities

        // Build feature entities from the current handler
        val features = ArrayList<LegacyToolProfileFeature>()
        // Maps the handler's features by type code so each saved feature carries the id of its
        // matching handler feature, or null when none matches.
        val handlerByFeatureType = currentHandlerLive.value
            .features().associateBy { it.featureType().code }

        for (featureDataString in currentHandlerLive.value
            .encodedFeatures()) {
            // Empty encoded strings are skipped; every other string must hold at least four
            // characters, since its first four are read as the feature type.
            if (!TextUtils.isEmpty(
                    featureDataString,
                )
            ) {
                val featureType = featureDataString.substring(0, 4)
                val featureEntity =
                    LegacyToolProfileFeature(
                        handlerByFeatureType[featureType]?.id,
                        featureType,
                        ArrayList(),
                    )
                var featureData = featureDataString.substring(4)
                // For this feature type, the placeholder "XXXX" in the data is replaced by the
                // default handler's time setting padded to four digits before the values are
                // split.
                if (featureType == FeatureType.TIME_PLUNGE_CUT.code) {
                    val handler = currentHandlerLive.value as DefaultModeHandler
                    featureData =
                        featureData.replace("XXXX", padHex(handler.setup.timeSetting().value, 4))
                }
                // Each 4-digit value occupies two consecutive setting positions
                var position = 1
                // Each 4-character group becomes one setting covering two positions. For example,
                // data "000A0014" yields value 10 at positions 1 and 2 and value 20 at positions 3
                // and 4.
                for (item in StringUtilsLegacy.toStringArrayList(featureData, 4)) {
                    val settings = featureEntity.settings
                    // With a null settings list, no setting is added and the position does not
                    // advance.
                    if (settings != null) {
                        settings.add(createFeatureSetting(intArrayOf(position, position + 1), hexToInt(item as String)))
                        position += 2
                    }
                }

                features.add(featureEntity)
            }
        }

        profileRecord.features = features
        // Saved only after both the modes and the features are attached to the record.
        ConnectionManager.instance.save(profileRecord)

        // Send and cache the current settings for each saved mode
        for (index in modeIndices) {
            // The write is skipped while suppressUpdates is true. The same currentSettings object
            // goes into every slot, so setting the name below also renames currentSettings itself.
            sendModeSettings(
                getModeNameForIndex(index),
                currentSettings,
            )
            settingsByMode[getModeNameForIndex(index)] =
                currentSettings
            settingsByMode[getModeNameForIndex(index)]?.name = saveRecord.name
            // Only the slot that matches the current mode updates the displayed profile name.
            if (index == getCurrentModeIndex()) profileNameLive.postValue(saveRecord.name)
        }

        // Auto-select the first saved mode if nothing is currently selected
        if (this.currentModeLive.value == "0000" && modeIndices.isNotEmpty()) {
            // When no mode is selected ("0000"), the first saved slot becomes current, and
            // setCurrentMode then reads it from the device.
            setCurrentMode(getModeNameForIndex(modeIndices[0]))
        }
    }

    override fun onProfileCleared() {}

    /**
     * A null record is ignored; otherwise the record is applied and its first mode is selected, or
     * "0000" when it has no modes.
     */
    override fun onProfileLoaded(profileRecord: ProfileRecord?) {
        if (profileRecord != null) {
            applyProfileRecord(profileRecord)
            if (profileRecord.modes != null && profileRecord.modes!!.isNotEmpty()) {
                setCurrentMode(profileRecord.modes!![0].modeId)
            } else {
                setCurrentMode("0000")
            }
        }
    }

    /**
     * Blocks first on loading this tool's mode rows and then on each profile, building settings
     * the same way applyProfileRecord does. Every mode row needs a non-null profileId, and rows
     * whose profile is not found are skipped.
     */
    fun loadProfilesFromRepository() {
        val modes: List<LegacyToolProfileModeEntity> = runBlocking {
            profileRepository.loadModes(mpbid)
        }

        // Fill settingsByMode so that getSelectedModeName() can read them.
        // LiveData is posted for the currently-active mode only.
        for (
        mode in modes
        ) {
            val profileId = mode.profileId!!
            val profileRecord = runBlocking {
                profileRepository.loadProfile(
                    profileId,
                )
            }

            if (profileRecord != null) {
                val profileName = profileRecord.name
                val settings =
                    ModeSettings(
                        buildProfileKey(profileRecord),
                        encodeProfile(
                            profileRecord,
                        ),
                        profileName,
                    )
                settingsByMode[mode.modeId] = settings
                // The comparison ignores case, so "70e9" matches "70E9".
                if (currentModeLive.value.equals(
                        mode.modeId,
                        true,
                    )
                ) {
                    profileNameLive.postValue(profileName)
                }
            }
        }
    }

    fun storeSettings(
        modeId: String,
        settings: ModeSettings?,
    ) {
        // Suppression is cleared and lastSentSettings reset before onMessage runs, so the
        // handler's settings can be written to 71D1 even if they equal the last ones sent.
        suppressUpdates.set(false)
        settingsCache.put(modeId, settings)
        lastSentSettings = null
        onMessage(currentHandlerLive.value.settings.value)
    }

    /**
     * Inverse of getModeNameForIndex for the four slots; any other id, including "0000", gives 0,
     * whereas getModeNameForIndex(0) returns "7001".
     */
    fun getCurrentModeIndex(): Int = when (currentModeLive.value) {
        "7001" -> 1
        "7075" -> 2
        "70E9" -> 3
        "715D" -> 4
        else -> 0
    }

    /**
     * Builds settings from featureItem's default mode whose id matches, ignoring case, or returns
     * null if there is none. Each feature string is its address followed by its setting values,
     * ordered by o_2.i0 of their positions and padded to four digits each.
     */
    fun buildSettingsForMode(modeName: String): ModeSettings? {
        val mode = featureItem.defaultModes?.firstOrNull {
            it.modeId.equals(
                modeName,
                true,
            )
        }

        return mode?.let {
            val typeCode = padHex(mode.typeId, 4)
            val features =
                mode.features.map { f ->
                    f.address + f.settings.sortedBy { setting ->
                        o_2.i0(setting.positions)
                    }.joinToString(
                        "",
                    ) { settings ->
                        padHex(settings.value, 4)
                    }
                }
            ModeSettings.fromFeatures(0, typeCode, features)
        }
    }

    /**
     * Queues one wireless-mode read and reschedules itself every 1000 ms on a background thread.
     * It stops at the first run that finds the feature unsupported or the connection flag false,
     * and onConnectionStateChanged starts it when the flag turns true.
     */
    @Synchronized
    fun pollWirelessModeState() {
        if (wirelessModeSupported.value && connected) {
            queueCommand(
                Command(
                    false,
                    true,
                    CommandType.READ_WIRELESS_MODE_STATE,
                    ToolServices.Service.modeControl.uuid(),
                    ToolServices.Characteristic.wirelessMode.uuid(),
                ),
                LockCode.LOW,
            )
            RunnableUtils.postBackground(
                { pollWirelessModeState() },
                1000L,
            )
        }
    }

    /**
     * Cached settings for the current mode are reused when their type code matches the handler's.
     * Otherwise the mode's defaults are rebuilt under suppression. If the defaults' type matches
     * the current handler, they are applied directly. If not, a setup-based baseline is applied to
     * the handler when the current handler's profileType is positive, and to the current handler
     * when it is not. If no defaults exist, nothing is applied, but the handler's settings are
     * still stored.
     */
    fun applyHandler(handler: ModeHandler) {
        // Reuse the cached settings for the current mode when they belong to this handler's type.
        val cachedSettings = settingsCache.map[this.currentModeLive.value] as ModeSettings?
        if (cachedSettings != null && cachedSettings.typeCode() ==
            handler.typeCode()
        ) {
            handler.applySettings(cachedSettings)
            storeSettings(this.currentModeLive.value, handler.settings.value)
            return
        }

        // Set before rebuilding so the applySettings calls below cause no device writes;
        // storeSettings at the end clears it again.
        suppressUpdates.set(true)
        val settings = buildSettingsForMode(this.currentModeLive.value)
        if (settings != null) {
            if (this.currentHandlerLive.value
                    .typeCode() ==
                settings.typeCode()
            ) {
                handler.applySettings(settings)
            } else {
                val featureType = handler.modeType()

                val featureItem =
                    findSetup(
                        this.featureItem,
                        featureType.id,
                    )!!
                if (this.currentHandlerLive.value.profileType() > 0) {
                    handler.applySettings(
                        ModeSettingsFactory.fromSetup(
                            featureItem,
                        ),
                    )
                    val feature = this.currentHandlerLive.value as? FeatureModeHandler
                    feature?.setSelection(null, null, null, null)
                } else {
                    this.currentHandlerLive.value.applySettings(
                        ModeSettingsFactory.fromSetup(
                            featureItem,
                        ),
                    )
                }
            }
        }
        storeSettings(this.currentModeLive.value, handler.settings.value)
    }

    /**
     * Queued with LockCode.HIGH, the same code onDeviceAck uses for its follow-up reads.
     */
    fun requestCurrentMode() {
        queueCommand(
            ToolCommandRegistry.readMode(
                currentModeLive.value,
            ),
            LockCode.HIGH,
        )
    }

    /**
     * The live value always updates, but side effects run only when the id differs, ignoring case,
     * from the previous one. For the four slot ids, that means a device read and a profile name
     * taken from settingsByMode, or "" when the slot has no entry.
     */
    fun setCurrentMode(currentMode: String) {
        currentModeLive.value = currentMode
        if (!previousModeLive.value.equals(currentMode, true)) {
            previousModeLive.value = currentMode

            when (currentModeLive.value) {
                "7001",
                "7075",
                "70E9",
                "715D",
                -> {
                    requestCurrentMode()
                    if (settingsByMode[this.currentModeLive.value] !=
                        null
                    ) {
                        profileNameLive.value =
                            settingsByMode[this.currentModeLive.value]!!.name
                    } else {
                        profileNameLive.value = ""
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Does nothing for the handler already current; otherwise applies its settings and passes the
     * result through onMessage.
     */
    fun setCurrentHandler(handler: ModeHandler) {
        if (currentHandlerLive.value != handler) {
            currentHandlerLive.value = handler
            applyHandler(currentHandlerLive.value)
            onMessage(currentHandlerLive.value.settings.value)
        }
    }

    /**
     * Type code 8 selects the default handler, 10 the plunge handler and 9 the feature handler,
     * which also receives the settings' features first. Any other code falls back to the default
     * handler.
     */
    fun resolveHandler(settings: ModeSettings): ModeHandler = when (settings.typeCode()) {
        padHex(8, 4) -> {
            defaultModeHandler
        }

        padHex(10, 4) -> plungeModeHandler
        padHex(9, 4) -> {
            featureModeHandler.setFeatures(settings.features)
            featureModeHandler
        }

        else -> defaultModeHandler
    }

    fun sendModeSettings(
        modeId: String,
        settings: ModeSettings?,
    ) {
        // Only the four slot addresses and 71D1 are writable; any other id returns without
        // sending.
        when (modeId) {
            "7001",
            "7075",
            "70E9",
            "715D",
            "71D1",
            -> {}
            else -> return
        }

        if (!suppressUpdates.get() && settings != null) {
            val packet = Packet.WriteSettings(
                modeId,
                settings.data(),
                settings.header,
                maxPacketSize,
            )
            sendPacket(
                packet
                    .toRequest(),
            )
        }
    }

    /**
     * Every read of this property throws, so callers must not rely on it here.
     */
    override val interactionLogger: InteractionLogger
        get() = throw IllegalStateException(
            "${ModeController::class.simpleName} does not have an InteractionLogger",
        )

    // -----------------------------------------------------------------------
    // Override callbacks (by command type and connection state)
    // -----------------------------------------------------------------------

    override fun onMessage(modeSettings: ModeSettings) {
        // Settings are accepted only when they differ from currentSettings, DeviceState reports
        // settings ready, and the data is non-empty. Empty settings are stored without switching
        // handlers. The 71D1 write also needs a non-empty header, settings that differ from
        // lastSentSettings, and no suppression.
        if (currentSettings != modeSettings &&
            settingsReady &&
            modeSettings
                .data()
                .isNotEmpty()
        ) {
            currentSettings = modeSettings

            if (!modeSettings.isEmpty()) {
                setCurrentHandler(resolveHandler(currentSettings))
                currentHandlerLive.value.applySettings(
                    currentSettings,
                )
            }
            if (settingsReady &&
                currentSettings.data().isNotEmpty() &&
                currentSettings.header.isNotEmpty() &&
                lastSentSettings != currentSettings &&
                !suppressUpdates.get()
            ) {
                lastSentSettings = currentSettings
                sendModeSettings(
                    "71D1",
                    lastSentSettings,
                )
            }
        }
    }

    override fun onDeviceMessage(command: Packet) {
        // The superclass handles every message before the dispatch below.
        super.onDeviceMessage(command)

        when (command.type) {
            // The header saved in pendingTitle by the preceding memory read, or "" if none was
            // saved, is joined with the payload, which must be a String. It is then applied and
            // cached for the current mode, and loading ends.
            CommandType.READ_FEATURE_DATA -> {
                loadingLive.value = false
                val header = pendingTitle ?: ""
                pendingTitle = null
                val settings =
                    ModeSettings(
                        header,
                        command.payload.value as String,
                        null,
                    )
                currentHandlerLive.value.applySettings(
                    settings,
                )
                settingsCache.put(
                    this
                        .currentModeLive
                        .value,
                    settings,
                )
            }

            // The written address is cached with the handler's current settings. Writes to any
            // address other than 71D1 clear the pending-write flag, so hasPendingModeChange
            // depends on the slot writes.
            CommandType.WRITE_MEMORY -> {
                settingsCache.put(
                    command.address,
                    currentHandlerLive.value
                        .settings
                        .value,
                )
                if (command.address != "71D1") hasPendingWrite = false
            }

            else -> {}
        }
    }

    override fun onConnectionStateChanged(connectionState: DisconnectReason) {
        super.onConnectionStateChanged(connectionState)
        // Ordinal 3 reads the current mode and, only on the change to connected, starts wireless
        // polling. Ordinals 0, 4 and 5 mark the controller disconnected and drop all per-mode
        // names.
        when (connectionState.ordinal) {
            3 -> {
                requestCurrentMode()
                if (!connected) {
                    connected = true
                    pollWirelessModeState()
                }
            }

            0,
            4,
            5,
            -> {
                connected = false
                settingsByMode.clear()
            }

            else -> {}
        }
    }

    override fun onDeviceAck(command: Packet) {
        super.onDeviceAck(command)
        // Every ack queues another read: of 71D1 while currentSettings holds data, or of the
        // current mode while it does not.
        if (!TextUtils.isEmpty(currentSettings.data())) {
            queueCommand(
                ToolCommandRegistry.readMode("71D1"),
                LockCode.HIGH,
            )
        } else {
            requestCurrentMode()
        }

        when (command.type) {
            CommandType.WRITE_MEMORY -> {
                // Only the ack of a 71D1 write notifies the write listener.
                val acked = command.address == "71D1"
                if (acked) writeListener?.onWriteComplete()
            }

            CommandType.READ_MEMORY,
            CommandType.READ_FEATURE_DATA,
            -> {
                // Only reads addressed to the current mode start the loading indicator.
                if (command.address == this.currentModeLive.value) {
                    loadingLive.value = true
                }
            }

            else -> {}
        }
    }

    override fun onFeatureReport(c: CommandEvent) {
        super.onFeatureReport(c)
        val command = c.command

        when (command.type) {
            CommandType.READ_MEMORY -> {
                // The reply is first passed on as header-only settings, then classified by its
                // content.
                val settings = bytesToHex(c.bytes())
                onMessage(ModeSettings(settings, "", null))
                // A reply made only of '0' characters, and addressed to the current mode, is
                // treated as unset. In that case the mode's defaults are rebuilt under
                // suppression, recorded as last sent so onMessage does not repeat them, and
                // written explicitly to both the mode address and 71D1.
                if (Pattern
                        .compile(
                            "[0]+",
                        ).matcher(settings)
                        .matches()
                ) {
                    val modeKey = command.address()

                    if (modeKey.equals(
                            currentModeLive.value,
                            true,
                        )
                    ) {
                        suppressUpdates.set(
                            true,
                        )
                        val built = buildSettingsForMode(modeKey)
                        if (built != null) {
                            setCurrentHandler(
                                resolveHandler(
                                    built,
                                ),
                            )
                            currentHandlerLive.value.applySettings(built)
                            suppressUpdates.set(
                                false,
                            )
                            lastSentSettings = currentHandlerLive.value.settings.value
                            sendModeSettings(modeKey, currentHandlerLive.value.settings.value)
                            sendModeSettings("71D1", currentHandlerLive.value.settings.value)
                        } else {
                            suppressUpdates.set(false)
                        }
                    }
                } else if (c.bytes().size >= 8) {
                    pendingTitle = settings
                    val byteValue =
                        c.bytes()[7].toByte()

                    // Feature data lives 8 past the mode address
                    sendPacket(
                        Packet.Read(
                            CommandType.READ_FEATURE_DATA,
                            padHex(
                                hexToInt(currentModeLive.value) + 8,
                                4,
                            ),
                            byteValue,
                            maxPacketSize,
                        ).toRequest(),
                    )
                }
            }

            else -> {}
        }
    }

    companion object {
        @JvmStatic
        fun getModeNameForIndex(index: Int): String = when (index) {
            2 -> "7075"
            3 -> "70E9"
            4 -> "715D"
            else -> "7001"
        }

        // Header: type code, variant code, feature count and payload byte length
        @JvmStatic
        fun buildProfileKey(profileRecord: ProfileRecord): String {
            // Returns "" when the type or variant code is null, and requires a non-null features
            // list otherwise. The byte count is half the encoded length; for example, type 8,
            // variant 1, 3 features and a 20-character encoding give "0008", "00000001", "03" and
            // 10 as two hex digits.
            if (profileRecord.typeCode != null) {
                val variantCode = profileRecord.variantCode
                if (variantCode != null) {
                    val byteCount = encodeProfile(profileRecord).length / 2
                    val typeCode = profileRecord.typeCode!!
                    val features = profileRecord.features!!
                    return padHex(typeCode, 4) + padHex(variantCode, 8) + padHex(features.size, 2) +
                        padHex(byteCount, 2)
                }
            }
            return ""
        }
    }
}
