package com.ralvalia.onekey.openlink.connected.refactor.tool

import adaptive.AdaptiveSetupSettings
import adaptive.FeatureType
import adaptive.ParsedFeature
import adaptive.toDefaultSettings
import adaptive.toSettings
import app.core.BinaryData
import app.sync.BleDevice
import app.sync.ToolParams
import bledevice.readBootloaderVersion
import bledevice.readWirelessMode
import bledevice.writeMemoryAddress
import byteutils.asInt
import byteutils.toHex
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.parseWirelessMode
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.persistentNonGlobalModeAddresses
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readMode
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeMode
import com.ralvalia.onekey.openlink.connected.refactor.tool.servicelogger.AdaptiveFeatureChangedLogger
import com.ralvalia.onekey.openlink.connected.refactor.tool.servicelogger.ModeChangeLogger
import commands.CommandPriority
import device.connection.CommandType
import coroutineutils.launchAsync
import features.FeatureParser
import ids.InterfaceId
import ids.ModeType
import ids.SetupId
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import logging.Logger3
import logging.TagLogger
import modeaddress.ModeAddress2
import modedsetup.ModedSetup
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.values.featureitem.Setup
import result.Result
import setups.interfaceId
import setups.setupId
import timers.WirelessModeMonitorJob
import timers.WirelessModeResetTimer
import tooldata.ToolData
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

abstract class BaseModedTool<T : ToolData>(
    params: ToolParams<T>
) : BleDevice(params), ModedTool<T>, ModeChangeLogger {

    private val loggerLazy: Lazy<Logger3> = kotlin.lazy {
        TagLogger("onekey.openlink.connected.BaseModedTool")
    }

    private val adaptiveFeatureLogger =
        AdaptiveFeatureChangedLogger(params.deviceInfo, params.commsCallback, params.coroutineScope)
    override val inWirelessMode: MutableStateFlow<Boolean> = MutableStateFlow(true)
    override val toolData: T = params.toolData
    val wirelessModeMonitorJob: WirelessModeMonitorJob
    val wirelessModeResetTimer: WirelessModeResetTimer
    private val modedSetupFactory = params.modedSetupFactory
    /**
     * When the product uses the connected tool compose UI, mode reads and writes are skipped.
     */
    private val modeStateEnabled = !device.productId.useEvnoRelComposeUi()

    // Do not watch this for changes. The keys should be static, but the states within the values may not be
    // These are the settings we are currently working with. They can be modified via message or adapter
    internal val toolSettings = ConcurrentHashMap<ModeAddress2, AdaptiveSetupSettings>()

    // Complete snapshot of settings at connect
    internal val initialToolSettings = LinkedHashMap<ModeAddress2, AdaptiveSetupSettings>()

    // Provides access to all modes
    final override val modeState: ModeState

    // Whether to block polling of the wireless mode
    var blockWirelessModeUpdates = false
        set(value) {
            field = value
            // Setting true restarts the reset timer, whose task sets the flag back to false. A
            // block therefore lasts one reset interval unless it is set again. Setting false does
            // not stop the timer.
            if (field) {
                wirelessModeResetTimer.start()
            }
        }

    init {
        val coroutineScope = params.coroutineScope

        wirelessModeMonitorJob = WirelessModeMonitorJob(
            MONITOR_WIRELESS_MODE_INTERVAL,
            coroutineScope,
            wirelessModeMonitorTask
        )

        // Re-enables wireless mode polling once the reset interval has passed
        wirelessModeResetTimer = WirelessModeResetTimer(
            WIRELESS_MODE_RESET_INTERVAL,
            wirelessModeResetTask,
            coroutineScope
        )

        // Writes a mode to the tool whenever its settings are updated
        modeState = ModeStateImpl { modeAddress, settings ->
            this@BaseModedTool.coroutineScope.launch {
                // No need to even try and write this, since it uses defaults
                if (settings.usesDefault) {
                    // Settings that use defaults are skipped without posting a write error.
                    return@launch
                }
                if (!writeModeSettings(modeAddress).await()) {
                    // This runs in a launched coroutine with no caller awaiting it, so failure is
                    // reported only through writeError.
                    writeError.postValue(CommandType.WRITE_MEMORY_ADDRESS)
                }
            }
        }
    }

    private val logger: Logger3
        get() = loggerLazy.value

    val wirelessModeMonitorTask: suspend () -> Unit
        get() = {
            if (!blockWirelessModeUpdates) {
                // The flag is checked again inside pollWirelessModeState. A block set between the
                // two checks still stops the read.
                pollWirelessModeState()
            }
        }

    val wirelessModeResetTask: () -> Unit
        get() = {
            blockWirelessModeUpdates = false
        }

    override fun applyProfileToAllModes(profile: ToolProfileEntity) {
        Logger2.i { "Apply Profile with Name: ${profile.name} and Id: ${profile.id} to all adaptive modes." }
        persistentNonGlobalModeAddresses.forEach { modeAddress ->
            val newSettings = profile.toSettings(ModeType.of(device.productId, profile.modeTypeId))
            modeState.update(modeAddress, newSettings)
        }
    }

    override fun applyProfileToSingleMode(profile: ToolProfileEntity, modeAddress: ModeAddress2) {
        Logger2.i { "Apply Profile with Name: ${profile.name} and Id: ${profile.id} to adaptive Mode: $modeAddress." }
        val newSettings = profile.toSettings(ModeType.of(device.productId, profile.modeTypeId))
        modeState.update(modeAddress, newSettings)
    }

    /**
     * Parses a mode payload read from the tool into its adaptive setup settings
     */
    fun List<BinaryData>.toAdaptiveSetupSettings(): AdaptiveSetupSettings {
        val modeType = ModeType.of(device.productId, this[0].value.toInt())
        val secondValue = this[1].value.toInt()
        val thirdValue = this[2].value.toInt()
        // A payload of five or fewer entries, or one whose first five entries are all zero, yields
        // no features. The mode type id and the two values are still taken from indexes 0 to 2.
        val features = if (!isFactoryDefault()) {
            val expectedFeatureCount = this[3].value.toInt()
            // Index 5 is read only when isFactoryDefault is false, which needs at least six
            // entries. Indexes 0 to 2 are read before that check, so fewer than three entries
            // throws.
            val featureBytes = this[5].toBytes()
            val productId = device.productId
            var remaining = featureBytes.toMutableList()
            val parsedFeatures = ArrayList<ParsedFeature>()
            while (remaining.isNotEmpty()) {
                // One byte cannot hold a two byte type id, so everything parsed so far is dropped
                // and the mode ends up with no features rather than a partial set.
                if (remaining.size < 2) {
                    FeatureParser.loggerLazy.value.e(Throwable("Minimum Feature Size Not Met")) {
                        "Features Require 3 bytes minimum, only ${remaining.size} remain (${remaining.toHex()})"
                    }
                    parsedFeatures.clear()
                    break
                }
                // Each feature starts with a two byte type id
                val featureTypeId = byteArrayOf(remaining.removeAt(0), remaining.removeAt(0)).asInt()
                val featureType = FeatureType.fromId(productId, featureTypeId)
                if (featureType == null) {
                    FeatureParser.loggerLazy.value.e(Throwable("Missing Feature Type: $featureTypeId")) { "" }
                    // An unknown type id gives no length for what follows, so parsing stops here.
                    // Features parsed before it are kept.
                    break
                }
                // The decoder consumes featureType.length bytes and returns the rest, which
                // becomes the input for the next feature.
                val parseResult = featureType.decoder.decode(featureType.length, remaining)
                parsedFeatures.add(ParsedFeature(featureType.id, parseResult.value))
                remaining = parseResult.remaining.toMutableList()
            }
            // A shortfall is only logged, and the settings are still built from whatever was
            // parsed. Parsing more features than expected is not reported.
            if (parsedFeatures.size < expectedFeatureCount) {
                FeatureParser.loggerLazy.value.e(
                    Throwable(
                        "Expected to be able to parse $expectedFeatureCount features, but was only able to parse ${parsedFeatures.size}"
                    )
                ) { "Remaining Data Size: ${remaining.size}" }
            }
            parsedFeatures
        } else {
            emptyList()
        }
        return AdaptiveSetupSettings(modeType, secondValue, thirdValue, features)
    }

    override fun getDefaultAdaptiveSetupSettings(modeAddress: ModeAddress2): AdaptiveSetupSettings? =
        toolData.defaultSetups()[modeAddress]?.let { setting ->
            val result = setting.toDefaultSettings()
            // The default passes through the matching moded setup's applySettings and prepare.
            // This is null when no setup matches the interface id.
            getModedSetup(result.modeType.interfaceId)?.apply {
                applySettings(result)
                prepare()
            }?.settings
        }

    override fun getModedSetup(interfaceId: InterfaceId): ModedSetup? =
        toolData.setups().find { it.interfaceId == interfaceId }?.let { setup ->
            modedSetupFactory.create(
                setup,
                device.productId,
                toolData.permutations()
            )
        }

    /** The moded setup of the tool data's setup whose setup id is [setupId], null where the tool data has none. */
    fun getModedSetup(setupId: SetupId): ModedSetup? =
        toolData.setups().find { it.setupId == setupId }?.let { getModedSetup(it.interfaceId) }

    /** The settings that the tool's modes hold now, by their addresses. */
    fun getToolSettings(): Map<ModeAddress2, AdaptiveSetupSettings> = toolSettings

    override fun getSortedNonGlobalSetups(): List<Setup> = toolData.getSortedNonGlobalSetups()

    /**
     * usesDefault settings are resolved to the defaults before comparing. Two nulls compare equal,
     * giving true.
     */
    override fun hasDefaultSettings(modeAddress: ModeAddress2): Boolean =
        retrieveSettings(modeAddress = modeAddress) == getDefaultAdaptiveSetupSettings(modeAddress)

    /**
     * All tools are able to be identified.
     * Wireless mode updates are blocked while identifying.
     */
    override fun identify(): Deferred<Boolean> {
        // Suspend the loop
        return launchAsync(coroutineScope) {
            // Nothing here clears the flag. Polling resumes when the reset timer fires.
            blockWirelessModeUpdates = true

            val value = readBootloaderVersion().await()

            // True only when the bootloader version read succeeds.
            value is Result.Success
        }
    }

    /** A mode payload read from the tool, as its settings ([toAdaptiveSetupSettings]). */
    internal fun parseFeatures(data: List<BinaryData>): AdaptiveSetupSettings = data.toAdaptiveSetupSettings()

    internal fun List<BinaryData>.isFactoryDefault(): Boolean =
        size <= 5 || slice(0..4).all { it.value.toInt() == 0 }

    override fun logModeChanges(
        initialToolSettings: Map<ModeAddress2, AdaptiveSetupSettings>,
        finalToolSettings: Map<ModeAddress2, AdaptiveSetupSettings>
    ) {
        adaptiveFeatureLogger.logModeChanges(initialToolSettings, finalToolSettings)
    }

    internal fun onClearModesAck() {
        // Only non-global addresses are reset. toolSettings is updated too, so the disconnect log
        // and recovery see the cleared values.
        persistentNonGlobalModeAddresses().forEach { modeAddress ->
            // Reset the mode type id to zero and clear the features
            val defaultSettings = AdaptiveSetupSettings(
                ModeType.of(device.productId, 0),
                0,
                0,
                emptyList(),
            )
            modeState.update(modeAddress, defaultSettings)
            toolSettings[modeAddress] = defaultSettings
        }
    }

    override fun onDisconnect() {
        super.onDisconnect()
        // Before we clear settings, log if we have changed
        logModeChanges(
            initialToolSettings.withDefaults(),
            toolSettings.withDefaults()
        )

        initialToolSettings.clear()
        toolSettings.clear()
        wirelessModeMonitorJob.stop()
        // Both timer jobs are cancelled and dropped, so no reset task can run after disconnect.
        wirelessModeResetTimer.resetJob?.cancel()
        wirelessModeResetTimer.resetJob = null
        wirelessModeResetTimer.taskJob?.cancel()
        wirelessModeResetTimer.taskJob = null
    }

    suspend fun pollWirelessModeState() {
        if (blockWirelessModeUpdates) {
            return
        }
        // A failed read leaves inWirelessMode at its last value, which starts as true.
        val result = readWirelessMode(CommandPriority.LOW).await()
        if (result is Result.Success) {
            inWirelessMode.value = parseWirelessMode(result.value)
        }
    }

    /**
     * Read all persistent mode settings and pull them into this tool's internal store
     */
    internal suspend fun readAllPersistentModes() {
        if (!modeStateEnabled) {
            logger.w { "Skipping mode read, modeState is disabled" }
            return
        }

        // Do one mode at a time, since there can be a fair amount of data
        persistentModeAddresses.forEach { modeAddress ->
            val payload = readMode(modeAddress, CommandPriority.HIGH).await()
            // A failed read leaves data null, so this address falls back to its defaults below.
            if (payload !is Result.Success) {
                logger.w { "Could not read persistent mode at $modeAddress on connect, got $payload" }
            }
            val data = payload.successOrNull()?.value

            val parsedSettings = data?.takeUnless { it.isFactoryDefault() }?.let { modeData ->
                val settings = modeData.toAdaptiveSetupSettings()
                logger.d {
                    """
              Read adaptive setup settings on connect:
              Payload: ${payload.successOrNull()?.value}\
              Settings: $settings
              """.trimIndent()
                }

                // The global address is valid only with setup id 0. Every other address needs a
                // setup id from the non-global setups. Invalid or usesDefault settings become null
                // here and fall through to the defaults.
                val isGlobalMode = modeAddress == (this as? GlobalMode)?.globalModeAddress
                val modeType = settings.modeType
                val isValid = if (isGlobalMode) {
                    modeType.setupId == SetupId(0)
                } else {
                    modeType.setupId in toolData.getSortedNonGlobalSetups().map { it.setupId }
                }

                if (!isValid) {
                    logger.w {
                        """
        settings were not valid for address:
        Address: 0x${modeAddress.hex()} (Global: $isGlobalMode)
        Settings: $settings
        """.trimIndent()
                    }
                }
                settings.takeIf { isValid && !it.usesDefault }
            }

            // This mode is unset or unusable, initialize it to defaults if there are any
            val settings = parsedSettings ?: getDefaultAdaptiveSetupSettings(modeAddress)?.also {
                logger.w { "Mode at 0x${modeAddress.hex()} is empty, setting default values" }
            }

            // Without parsed or default settings, the address is left out of both toolSettings and
            // modeState.
            if (settings == null) {
                logger.e {
                    """
          Could not get new settings for mode address 0x${modeAddress.hex()}!
          It was not defined on the tool or in the defaults map!
          """.trimIndent()
                }
            } else {
                // Only set tool settings if we have settings for this mode
                toolSettings[modeAddress] = settings
                modeState.update(modeAddress, settings)
            }
        }
    }

    /*
     * Attempts to recover mode settings in the situation when we lost connection without committing.
     * We'll look in toolSettings to see if we have settings for this mode. If we do, we will apply them to the mode state.
     * If we don't, nothing is recovered.
     */
    override fun recoverAdaptiveSetupSettings(modeAddress: ModeAddress2): AdaptiveSetupSettings? {
        // With nothing stored for this address, modeState is left unchanged and null is returned.
        return toolSettings[modeAddress]?.also { settings ->
            modeState.update(modeAddress, settings)
        }
    }

    /*
     * Send a function that writes memory again with some set of features
     */
    override fun resendModeAdaptiveSetupSettings(modeAddress: ModeAddress2) {
        modeState.getSettingsForModeAddress(modeAddress)?.let { settings ->
            val features = settings.featureList()
            // Blocking polling also starts the reset timer. The write's result is not awaited.
            blockWirelessModeUpdates = true
            writeMemoryAddress(modeAddress, features, CommandPriority.HIGH)
        }
    }

    /**
     * Retrieve the settings for this mode address from my modeState
     * If the mode has default settings, I need to actually retrieve those from
     * the tool model.
     */
    internal fun retrieveSettings(modeAddress: ModeAddress2): AdaptiveSetupSettings? {
        val settings = modeState.getSettingsForModeAddress(modeAddress)
        if (settings != null && settings.usesDefault) {
            // If no default is defined, the stored usesDefault settings are returned as they are.
            return getDefaultAdaptiveSetupSettings(modeAddress) ?: settings
        }
        return settings
    }

    override suspend fun sendToolSpecificInitialCommands() {
        readAllPersistentModes()
        // The snapshot is taken after every mode has been read and any defaults filled in, so it
        // matches what toolSettings held at connect.
        initialToolSettings.putAll(toolSettings)

        wirelessModeMonitorJob.start()
        // re-enable this so the wireless polling can turn on on the next loop
        blockWirelessModeUpdates = false
    }

    internal fun Map<ModeAddress2, AdaptiveSetupSettings>.withDefaults(): Map<ModeAddress2, AdaptiveSetupSettings> =
        map { (address, settings) ->
            address to (
                if (settings.usesDefault) {
                    getDefaultAdaptiveSetupSettings(address) ?: settings
                } else {
                    settings
                }
                )
        }.toMap()

    override fun writeModeSettings(modeAddress: ModeAddress2): Deferred<Boolean> {
        return launchAsync(coroutineScope) {
            // First, check to see if we have modeState enabled
            if (!modeStateEnabled) {
                logger.w { "Skipping mode write, modeState has been disabled" }
                // Returns true so the caller in modeState does not post a write error while mode
                // state is disabled.
                return@launchAsync true
            }

            // Retrieve the settings for this mode, falling back to default settings
            val settings = retrieveSettings(modeAddress) ?: run {
                // Log the error
                logger.w {
                    "Could not get mode settings for address $modeAddress for tool ${this@BaseModedTool::class.java.simpleName}"
                }
                // False here reaches the modeState callback, which posts WRITE_MEMORY_ADDRESS to
                // writeError.
                return@launchAsync false
            }

            // For any address other than the global one, a tool with a playground address gets the
            // settings written there first. If that write fails, the target address is not
            // written.
            val playgroundModeAddress = (this@BaseModedTool as? PlaygroundMode)?.playgroundModeAddress
            val globalModeAddress = (this@BaseModedTool as? GlobalMode)?.globalModeAddress

            // If this is NOT the global address, and we have a playground address, write to the playground
            if (playgroundModeAddress != null && modeAddress != globalModeAddress) {
                // The result if writing the current settings to the playground address
                val playgroundResult = writeMode(
                    playgroundModeAddress,
                    settings,
                    CommandPriority.HIGH
                ).await()

                if (playgroundResult !is Result.Success) {
                    logger.w {
                        "Could not write mode settings to playground address $playgroundModeAddress, got $playgroundResult"
                    }
                    return@launchAsync false
                }

                // Update the per-session tool settings storage to reflect the current settings
                toolSettings[playgroundModeAddress] = settings
                // Update the external state to reflect the current settings
                modeState.settings[playgroundModeAddress] = settings
            }

            val result = writeMode(
                modeAddress,
                settings,
                CommandPriority.HIGH
            ).await()

            if (result is Result.Success) {
                // Update the per-session tool settings storage to reflect the current settings
                toolSettings[modeAddress] = settings
                // Update the external state to reflect the current settings
                modeState.settings[modeAddress] = settings

                true
            } else {
                // Log the error
                logger.w { "Could not write mode settings to mode at $modeAddress, got $result" }
                false
            }
        }
    }
}
