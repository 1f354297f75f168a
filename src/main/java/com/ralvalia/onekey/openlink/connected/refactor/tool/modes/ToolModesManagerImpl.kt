/*
 * Coordinates the modes of one moded tool: it maps slots to mode addresses, keeps each mode's
 * settings in a ModeStore, and reads them from the tool on every connection. It also writes local
 * edits back after a debounce, and publishes mode summaries and analytics events. On connect,
 * onConnectionEstablished reads each address, validates the result, falls back to stored or
 * default settings, fills the store and the profile cache, refreshes summaries and opens the
 * initial-read gate. Edits made through ModeContextImpl go into the store, whose callback is
 * onModeChanged, which retries syncModes and writes through writeMode (playground address first,
 * then the main address).
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import addressformat.prettyPrint
import analytics.LorvoVelAnalytics
import analytics.LorvoVelEvent
import android.util.Log
import androidx.paging.PagingSource
import auth.isAuthenticated
import ble.BleResult
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import com.ralvalia.onekey.openlink.connected.refactor.tool.BaseModedTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.GlobalModedTool
import com.ralvalia.onekey.openlink.connected.refactor.tool.PlaygroundMode
import com.ralvalia.onekey.openlink.connected.refactor.tool.SetupSummaryUtils
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.getPersistentNonGlobalModeAddresses
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.readSetupSettings
import com.ralvalia.onekey.openlink.connected.refactor.tool.extensions.writeSetupSettings
import app.core.NetworkMonitor
import flowutils.mergeFlows
import jobs.replaceableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import logging.TagLogger
import modeaddress.ModeAddress
import modedsetup.ComposedSetup
import modedsetup.ModedSetup
import modesettings.ModeSummary
import modesettings.ProfileReference
import modesettings.SetupSettings
import modesettings.toProfileEntity
import modesettings.toSetupSettings
import onekey.core.util.coroutines.AsyncCache
import onekey.core.util.coroutines.CacheChanges
import onekey.core.util.coroutines.Gate
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.values.featureitem.Setup
import scheme.ApplicationScheme
import app.settings2.SettingsStore
import setupext.setupId
import ids.SetupId
import setupid.SetupType
import time.DateProvider
import toolprofiles.ToolProfiles
import units.milliseconds
import kotlin.time.Duration.Companion.seconds

class ToolModesManagerImpl(
    private val coroutineScope: CoroutineScope,
    private val modedSetupFactory: ModedSetupFactory,
    private val resourceProvider: ResourceProvider,
    private val toolProfiles: ToolProfiles,
    private val lorvoVelAnalytics: LorvoVelAnalytics,
    private val loginSession: SettingsStore,
    private val network: NetworkMonitor,
    private val dateProvider: DateProvider,
    private val tool: BaseModedTool<*>
) : ToolModesManager {
    internal val timber = TagLogger(ToolModesManagerImpl::class.java.name)

    /**
     * Null unless the tool is a GlobalModedTool; when null there is no Global slot and
     * tryGetContext(ModeSlot.Global) returns null.
     */
    internal val globalModeAddress: ModeAddress? =
        (tool as? GlobalModedTool<*>)?.globalModeAddress

    /**
     * Null unless the tool implements PlaygroundMode; when null writeMode writes only to the main
     * address.
     */
    internal val playgroundAddress: ModeAddress? =
        (tool as? PlaygroundMode)?.playgroundModeAddress

    /**
     * The order of this list defines slot indices: the address at index i belongs to ModeSlot(i).
     */
    internal val modeAddresses: List<ModeAddress> =
        tool.getPersistentNonGlobalModeAddresses()

    /**
     * The store is built with onModeChanged as its callback, which is what links store edits to
     * the debounced sync.
     */
    val modeStore = ModeStore(modedSetupFactory, { onModeChanged() })

    /**
     * Seeds the store with the tool's default setups for the global address and every mode address
     * before any read from the tool, so contexts have settings to show while disconnected;
     * addresses without a default stay unset.
     */
    init {
        (listOf(globalModeAddress) + modeAddresses).filterNotNull().forEach { address ->
            tool.toolData.defaultModeSetups()[address]?.let {
                val settings = it.toSetupSettings(tool.device.productId())
                modeStore.setToolValue(address, settings, true)
            }
        }
    }

    /**
     * The loader receives a batch of profile ids and loads them for this tool's product id;
     * changes to its state are watched below to refresh summaries.
     */
    internal val profilesCache = AsyncCache<Int, ToolProfileEntity>(coroutineScope) { ids ->
        toolProfiles.loadProfiles(tool.device.productId(), ids)
    }

    override val modeCount = modeAddresses.count()
    override val hasGlobalMode = globalModeAddress != null
    override val hasModes: Boolean
        get() = true

    /**
     * Holds ModeSlot(0) through ModeSlot(modeCount - 1); the Global slot is not part of this list.
     */
    private val allSlotsList = List(modeCount) { ModeSlot(it) }.toList()
    override fun getAllSlots(): List<ModeSlot> = allSlotsList

    // The global setup is the one with setup id 0
    override val globalSetupType: Setup? =
        tool.toolData.allSetups()
            .firstOrNull { it.setupId == SetupId(0) }

    override fun getSetupTypes(): List<Setup> =
        tool.toolData.getSortedNonGlobalSetups()

    /**
     * Profiles are paged per product id, so only profiles for this tool's product are listed.
     */
    override fun getModeProfilesPages(): PagingSource<Int, ToolProfileEntity> =
        toolProfiles.profilesPagingSource(tool.device.productId())

    /**
     * Suspends until the cache has resolved the id, unlike getProfile, which only reads what is
     * already cached.
     */
    override suspend fun getToolProfile(profileId: Int) =
        profilesCache.get(profileId)

    override suspend fun canSaveModeWithName(name: String): Boolean =
        toolProfiles.canSaveProfileWithName(tool.device.productId(), name)

    /**
     * Returns once the gate is true; takeWhile stops collecting at the first true value, so if the
     * initial read already finished it returns at once.
     */
    override suspend fun awaitInitialModeRead() {
        initialModeReadFinished.state.takeWhile { !it }.collect()
    }

    override fun getSetup(setupId: SetupId): ModedSetup? =
        modedSetupFactory.create(setupId)

    /**
     * Lookup order: a non-global setup with this id, then the global setup if the id is 0, then
     * the first non-global setup. Example: id 7 unknown yields the first sorted setup; with no
     * non-global setups at all, first() throws NoSuchElementException.
     */
    fun getSetupItem(setupId: SetupId): Setup =
        getSetupTypes().firstOrNull { it.setupId == setupId }
            ?: globalSetupType?.takeIf { setupId == SetupId(0) }
            ?: getSetupTypes().first()

    /**
     * The global address maps to ModeSlot.Global, any other known address to its index in
     * modeAddresses (the third address gives ModeSlot(2)), and an unknown address to null.
     */
    override fun tryGetContext(modeAddress: ModeAddress): ToolModesManager.ModeContext? {
        val slot: ModeSlot? = if (modeAddress == globalModeAddress) {
            ModeSlot.Global
        } else {
            modeAddresses.indexOf(modeAddress).takeIf { it >= 0 }?.let(::ModeSlot)
        }

        return slot?.let {
            if (timber.isLoggable(Log.DEBUG, null)) {
                timber.log(Log.DEBUG, null, "Entering Context for $it, ${modeAddress.prettyPrint}", null)
            }
            ModeContextImpl(it, modeAddress)
        }
    }

    /**
     * Inverse of the address lookup: Global without a global address, or an index outside
     * modeAddresses, gives null through the elvis return.
     */
    override fun tryGetContext(modeSlot: ModeSlot): ToolModesManager.ModeContext? {
        val modeAddress = if (modeSlot == ModeSlot.Global) {
            globalModeAddress
        } else {
            modeAddresses.getOrNull(modeSlot.value)
        } ?: return null

        if (timber.isLoggable(Log.DEBUG, null)) {
            timber.log(Log.DEBUG, null, "Entering Context for $modeSlot, ${modeAddress.prettyPrint}", null)
        }
        return ModeContextImpl(modeSlot, modeAddress)
    }

    /**
     * With replay 1 and DROP_OLDEST, tryEmit never fails and only the latest summary list is kept
     * for new collectors.
     */
    private val modeSummaryEvents = MutableSharedFlow<List<Pair<ModeSlot, ModeSummary>>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Collects the events only while there are subscribers and starts as an empty list until the
     * first summaries are emitted.
     */
    override val modeSummaryFlow: StateFlow<List<Pair<ModeSlot, ModeSummary>>> =
        modeSummaryEvents.stateIn(
            coroutineScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = emptyList()
        )

    /**
     * The tool's own flow is handed out directly, so a value written through getWirelessModeFlow
     * changes the tool's flow.
     */
    private val wirelessModeFlow: MutableStateFlow<Boolean> =
        tool.inWirelessMode

    override fun getWirelessModeFlow(): MutableStateFlow<Boolean> =
        wirelessModeFlow

    /**
     * Starts closed and is set to true at the end of onConnectionEstablished; awaitInitialModeRead
     * waits on it.
     */
    val initialModeReadFinished = Gate(false)

    /**
     * Holds the pending debounce and retry job started by onModeChanged; syncModes sets it to null
     * after a successful sync.
     */
    var syncTimeoutJob: Job? by replaceableJob()

    /**
     * False until the first onConnectionEstablished completes; it decides whether failed reads
     * fall back to stored values and whether a Connect analytics event is always sent.
     */
    private var initialized = false

    private val connectionJob: Job

    init {
        // Merges two triggers: profile cache changes refresh summaries so profile names appear
        // once loaded, and connection changes run the read or the analytics flush. onStart runs a
        // read as soon as collection begins, before any connection value arrives.
        connectionJob = mergeFlows(
            listOf(
                CacheChanges(profilesCache.state).onEach { updateSummaries() },
                tool.connected.onEach { connected ->
                    if (connected) {
                        onConnectionEstablished()
                    } else {
                        onConnectionDropped()
                    }
                },
            )
        )
            .onStart { onConnectionEstablished() }
            .launchIn(coroutineScope)
    }

    // Debounces mode changes before syncing them to the tool
    private fun onModeChanged() {
        // Example: an edit arms the job, then after 250 ms syncModes is tried up to 5 times back
        // to back with no pause, stopping at the first success; if all five fail the job ends
        // without further attempts.
        syncTimeoutJob = coroutineScope.launch {
            delay(DIRTY_DEBOUNCE.value)
            repeat(SYNC_RETRY) {
                if (syncModes()) return@launch
            }
        }
    }

    override suspend fun syncModes(): Boolean {

        // Every address and settings pair that modeStore.sync hands over is written through
        // writeMode, and the write result goes back to sync as its per-entry outcome.
        val syncSuccess = modeStore.sync { modeAddress, settings ->
            if (timber.isLoggable(Log.DEBUG, null)) {
                timber.log(
                    Log.DEBUG,
                    null,
                    "Syncing Mode at 0x${modeAddress.hexString()} (${settings.setupType.name}(${settings.setupType.id.value})) to Tool",
                    null
                )
            }

            writeMode(
                modeAddress = modeAddress,
                settings = settings
            )
        }

        // Clears the pending job only when the whole store reported a successful sync.
        if (syncSuccess) {
            syncTimeoutJob = null
        }

        return syncSuccess
    }

    /**
     * Defaults come from the tool data and are converted for this device's product id; null when
     * no default exists for the address.
     */
    private fun defaultSettingsFor(address: ModeAddress): SetupSettings? =
        tool.toolData.defaultModeSetups()[address]?.toSetupSettings(tool.device.productId())

    /**
     * Waits at most 5 seconds for authentication and carries on either way, so reads can run on an
     * unauthenticated tool.
     */
    internal suspend fun onConnectionEstablished() {

        if (timber.isLoggable(Log.INFO, null)) {
            timber.log(Log.INFO, null, "Waiting for tool authentication", null)
        }

        val authenticated = tool.isAuthenticated(5.seconds)
        if (!authenticated) {
            if (timber.isLoggable(Log.ERROR, null)) {
                timber.log(Log.ERROR, null, "Tool was not authenticated within 5 seconds, continuing", null)
            }
        }

        if (timber.isLoggable(Log.INFO, null)) {
            timber.log(Log.INFO, null, "Tool authed", null)
        }

        if (timber.isLoggable(Log.INFO, null)) {
            timber.log(Log.INFO, null, "Trying to read mode data from tool", null)
        }

        // Mode addresses come first and the global address last, so the global mode is read after
        // all other modes.
        val addresses = buildList {
            addAll(modeAddresses)
            globalModeAddress?.let(::add)
        }

        // Reads run one after another, each suspending on await before the next address is read.
        val readResults = addresses.map {
            if (timber.isLoggable(Log.INFO, null)) {
                timber.log(Log.INFO, null, "Reading setup from ${it.prettyPrint}", null)
            }

            val result = tool.readSetupSettings(it).await()

            // Only a Success carries settings; a timeout, a disconnect or any other result gives
            // null and takes the fallback path below.
            val settings = when (result) {
                is BleResult.Success ->
                    result.value

                is BleResult.Timeout,
                is BleResult.Disconnected -> {
                    if (timber.isLoggable(Log.WARN, null)) {
                        timber.log(Log.WARN, null, "Could not read mode from ${it.prettyPrint}, setting default", null)
                    }
                    null
                }

                else -> {
                    if (timber.isLoggable(Log.WARN, null)) {
                        timber.log(Log.WARN, null, "Could not read mode from ${it.prettyPrint}, setting default", null)
                    }
                    null
                }
            }

            // Settings read from the tool only count if their setup belongs to the address
            val validSettings = settings?.takeIf { readSettings ->
                val setupId = readSettings.setupType.id
                // Example: the global address reporting setup id 3 is rejected, and a mode address
                // reporting an id not in getSetupTypes() is rejected as well.
                if (it == globalModeAddress) {
                    setupId == SetupId(0)
                } else {
                    getSetupTypes().any { setup -> setup.setupId == setupId }
                }
            }

            // Fallback order: valid tool settings, then (after the first connection) the value
            // already in the store, then the address default. On the first connection the store's
            // seeded value is skipped and only the default is used.
            val effectiveSettings = if (validSettings != null) {
                if (timber.isLoggable(Log.INFO, null)) {
                    timber.log(Log.INFO, null, "Got Settings from Tool $validSettings", null)
                }
                validSettings
            } else if (initialized) {
                if (timber.isLoggable(Log.WARN, null)) {
                    timber.log(Log.WARN, null, "Got No Settings from Tool, Using last or Defaults", null)
                }
                modeStore[it] ?: defaultSettingsFor(it)
            } else {
                if (timber.isLoggable(Log.WARN, null)) {
                    timber.log(Log.WARN, null, "Got No Settings from Tool, Using Defaults", null)
                }
                defaultSettingsFor(it)
            }

            it to effectiveSettings
        }

        // Null effective settings leave the stored value for that address untouched.
        readResults.forEach { (address, settings) ->
            if (settings == null) {
                if (timber.isLoggable(Log.WARN, null)) {
                    timber.log(Log.WARN, null, "Not saving null settings for ${address.prettyPrint} on connect.", null)
                }
                return@forEach
            }

            // Sends a Connect event for every address on the first connection, and later only
            // where the read value differs from what the store held before this write.
            if (!initialized || modeStore[address] != settings) {
                settings.toAnalyticsEvent(
                    getContext(address).modeSlot,
                    LorvoVelAnalytics.EventType.Connect
                )?.let { event ->
                    if (timber.isLoggable(Log.DEBUG, null)) {
                        timber.log(Log.DEBUG, null, "Sending connection analytics event: $event", null)
                    }
                    lorvoVelAnalytics.send(event)
                }
            }
            // Suspends until the profile is loaded, so the summaries built after the loop can show
            // its name.
            profilesCache.get(settings.profileId)
            modeStore.setToolValue(address, settings, true)
        }

        // The flag, the summaries and then the gate are updated in this order, so waiters on
        // awaitInitialModeRead see summaries that already reflect the read.
        initialized = true
        updateSummaries()
        initialModeReadFinished.state.value = true
    }

    internal suspend fun onConnectionDropped() {
        if (timber.isLoggable(Log.INFO, null)) {
            timber.log(Log.INFO, null, "Sending changed analytics", null)
        }
        // For each entry that modeStore.onChanged reports, an Update event is built from the
        // settings; the lambda returns true for every entry.
        modeStore.onChanged { modeAddress, _, settings ->
            settings.toAnalyticsEvent(
                getContext(modeAddress).modeSlot,
                LorvoVelAnalytics.EventType.Update
            )?.let { event ->
                if (timber.isLoggable(Log.DEBUG, null)) {
                    timber.log(Log.DEBUG, null, "Sending changed analytics event for 0x${modeAddress.hexString()}\n$event", null)
                }
                lorvoVelAnalytics.send(event)
            }
            true
        }
    }

    /**
     * Does not suspend: request only starts a load, so for an id not yet cached this returns null
     * and a later cache change refreshes the summaries.
     */
    internal fun getProfile(profileId: Int): ToolProfileEntity? {
        profilesCache.request(profileId)
        val cached = profilesCache.state.value[profileId]
        // The cache marks ids it could not resolve with a sentinel
        return (if (cached === AsyncCache.MISSING) null else cached) as ToolProfileEntity?
    }

    internal fun getProfile(settings: ProfileReference): ToolProfileEntity? =
        getProfile(settings.profileId)

    /**
     * Builds a summary for each mode through map and publishes it; tryEmit cannot fail on this
     * buffer.
     */
    internal fun updateSummaries() {
        val list = map { summary }
        modeSummaryEvents.tryEmit(list)
    }

    inner class ModeContextImpl(
        override val modeSlot: ModeSlot,
        override val modeAddress: ModeAddress,
    ) : ToolModesManager.ModeContext {

        /**
         * The application scheme is taken from the setup itself or, for a ComposedSetup, from its
         * component; the profile name appears only while getAppliedProfile still matches the
         * settings.
         */
        override val summary: ModeSummary
            get() {
                val setupSummary = SetupSummaryUtils.toSetupSummary(setup, resourceProvider)
                val currentSetup = setup
                val applicationScheme = currentSetup as? ApplicationScheme
                    ?: (currentSetup as? ComposedSetup)?.component as? ApplicationScheme
                return SetupSummaryUtils.toModeSummary(
                    setupSummary,
                    modeAddress,
                    modeSlot.displayValue,
                    applicationScheme,
                    getAppliedProfile()?.name
                )
            }

        /**
         * When the store has no setup for the address, a Simple setup is built from the stored
         * settings and the matching setup item.
         */
        override val setup: ModedSetup
            get() = modeStore.getSetup(modeAddress) ?: ModedSetup.Simple(
                settings.setupType,
                getSetupItem(settings.setupType.id)
            )

        /**
         * The store must already hold settings for this address; otherwise the getter throws
         * NullPointerException.
         */
        override var settings: SetupSettings
            get() = modeStore[modeAddress]!!
            set(value) {
                // The profile is requested before storing so that the summary can resolve its name
                // once the cache loads it.
                profilesCache.request(value.profileId)
                modeStore[modeAddress] = value
            }

        /**
         * Stores the profile's settings and then only logs if the store's setup does not carry the
         * same settings; nothing is undone in that case.
         */
        override fun applyProfile(toolProfileEntity: ToolProfileEntity) {
            profilesCache.request(toolProfileEntity.id)
            val profileSettings = toolProfileEntity.toSetupSettings()
            if (timber.isLoggable(Log.INFO, null)) {
                timber.log(
                    Log.INFO,
                    null,
                    "Applying profile ${toolProfileEntity.name}(${toolProfileEntity.id}) to ${modeAddress.prettyPrint} (sid: ${toolProfileEntity.sid})",
                    null
                )
            }

            modeStore[modeAddress] = profileSettings

            val setup = modeStore.getSetup(modeAddress)
            if (setup == null) {
                if (timber.isLoggable(Log.WARN, null)) {
                    timber.log(Log.WARN, null, "Could not get setup for new settings", null)
                }
            } else if (setup.settings != profileSettings) {
                if (timber.isLoggable(Log.WARN, null)) {
                    val changed = setup.settings
                    timber.log(Log.WARN, null, "Settings changed by new setup:\nsettings: $profileSettings\nchanged: ${changed}", null)
                }
            }
        }

        /**
         * Returns true after storing the address default, false when the tool defines no default
         * for this address.
         */
        override fun applyDefaultSettings(): Boolean {
            return tool.toolData.defaultModeSetups()[modeAddress]?.let {
                it.toSetupSettings(tool.device.productId())
            }?.let { settings ->
                if (timber.isLoggable(Log.INFO, null)) {
                    timber.log(Log.INFO, null, "Applying default settings to 0x${modeAddress.hexString()} (${settings.setupType.name}})", null)
                }
                modeStore[modeAddress] = settings
                true
            } ?: run {
                if (timber.isLoggable(Log.WARN, null)) {
                    timber.log(Log.WARN, null, "Not applying default settings to 0x${modeAddress.hexString()} as there is none defined", null)
                }
                false
            }

        }

        /**
         * Uses the settings of a freshly created setup for the id. Returns false when the factory
         * yields no setup or when the store already holds exactly those settings, and true only
         * when it stored them.
         */
        override fun applyDefaultSetup(setupId: SetupId): Boolean {

            val setup = getSetup(setupId)

            if (setup == null) {
                if (timber.isLoggable(Log.WARN, null)) {
                    timber.log(
                        Log.WARN,
                        null,
                        "Not Applying default settings for setup with id $setupId to ${modeAddress.prettyPrint}, no setup is defined",
                        null
                    )
                }
                return false
            }

            if (modeStore[modeAddress] != setup.settings) {
                if (timber.isLoggable(Log.INFO, null)) {
                    timber.log(
                        Log.INFO,
                        null,
                        "Applying default settings for setup ${setup.definition().name} to ${modeAddress.prettyPrint}",
                        null
                    )
                }
                modeStore[modeAddress] = setup.settings
                return true
            } else {
                if (timber.isLoggable(Log.INFO, null)) {
                    timber.log(
                        Log.INFO,
                        null,
                        "Skipping applying defaults for ${setup.definition().name} to ${modeAddress.prettyPrint}, they are already applied",
                        null
                    )
                }
                return false
            }
        }

        /**
         * Does nothing when getAppliedProfile is null, which includes a profile not yet cached and
         * settings that no longer match the profile; otherwise only profileId is reset to 0.
         */
        override fun clearProfile() {
            val oldProfile = getAppliedProfile() ?: return

            if (timber.isLoggable(Log.INFO, null)) {
                timber.log(
                    Log.INFO,
                    null,
                    "Clearing old profile \"${oldProfile.name}\" (${oldProfile.id}) from 0x${modeAddress.hexString()}",
                    null
                )
            }
            modeStore[modeAddress] = settings.copy(profileId = 0)
        }

        override fun getAppliedSetup(): SetupType =
            settings.setupType

        override fun getAppliedPermutationId(): Int =
            settings.permutationId

        /**
         * A profile counts as applied only if it is cached and its converted settings equal the
         * current settings; any later edit makes this return null.
         */
        override fun getAppliedProfile(): ToolProfileEntity? {
            val profile = getProfile(settings.profileId)
            if (profile == null) {
                if (timber.isLoggable(Log.WARN, null)) {
                    timber.log(Log.WARN, null, "Profile not yet cached for profileId ${settings.profileId} on mode " + "$modeSlot", null)
                }
                return null
            }

            if (profile.toSetupSettings() != settings) {
                if (timber.isLoggable(Log.WARN, null)) {
                    timber.log(
                        Log.WARN,
                        null,
                        "Setup settings changed since profile was set to ${settings.profileId} ${profile.name} on $modeSlot:\nprofile: ${profile.toSetupSettings()}\ncurrent: $settings",
                        null
                    )
                }
                return null
            }

            return profile
        }

        /**
         * The new profile takes the current settings, the given name and this device's product id;
         * the saved id is loaded into the cache and written back into the mode's settings.
         */
        override suspend fun saveNewToModeLibrary(name: String): ToolProfileEntity {

            val profile = settings.toProfileEntity(
                name,
                tool.device.productId()
            )

            val saved = toolProfiles.saveProfile(profile).await()

            profilesCache.get(saved.id)
            modeStore[modeAddress] = settings.copy(profileId = saved.id)

            return saved
        }

        /**
         * Keeps the entity's id, name and product id but replaces its values with the current
         * settings, then refreshes summaries explicitly.
         */
        override suspend fun saveExistingToModeLibrary(entity: ToolProfileEntity): ToolProfileEntity {

            val profileValue = settings.toProfileEntity(
                entity.name,
                entity.productId
            ).copy(
                id = entity.id
            )

            val saved = toolProfiles.updateProfile(profileValue).await()

            profilesCache.get(saved.id)
            modeStore[modeAddress] = settings.copy(profileId = saved.id)

            updateSummaries()

            return saved
        }

        /**
         * Only persistent slots are written, including the playground step of writeMode; other
         * slots report true without any write.
         */
        override suspend fun indicateOnTool(): Boolean {
            return if (modeSlot.isPersistent) {
                if (timber.isLoggable(Log.INFO, null)) {
                    timber.log(Log.INFO, null, "Writing to mode $modeSlot to light indicator", null)
                }
                writeMode(
                    modeAddress = modeAddress,
                    settings = settings
                )
            } else {
                if (timber.isLoggable(Log.INFO, null)) {
                    timber.log(Log.INFO, null, "Skipping write to $modeSlot, mode has no indicator", null)
                }
                true
            }
        }

    }

    /**
     * The playground write is skipped and counts as success when there is no playground address,
     * the target is the global or the playground address, or skipPlayground is set. Otherwise the
     * playground is written first, and a failure there returns false before the main address is
     * touched.
     */
    internal suspend fun writeMode(modeAddress: ModeAddress, settings: SetupSettings, skipPlayground: Boolean = false): Boolean {

        val playgroundAddress = playgroundAddress
        val playgroundSuccess = if (playgroundAddress == null) {
            if (timber.isLoggable(Log.DEBUG, null)) {
                timber.log(Log.DEBUG, null, "No Playground Address", null)
            }
            true
        } else if (modeAddress == globalModeAddress) {
            if (timber.isLoggable(Log.DEBUG, null)) {
                timber.log(Log.DEBUG, null, "Skipping Playground; Address is for Global Mode", null)
            }
            true
        } else if (modeAddress == playgroundAddress) {
            if (timber.isLoggable(Log.DEBUG, null)) {
                timber.log(Log.DEBUG, null, "Skipping Playground; Address is for Global Mode", null)
            }
            true
        } else if (skipPlayground) {
            if (timber.isLoggable(Log.DEBUG, null)) {
                timber.log(Log.DEBUG, null, "Skip Debug Specified", null)
            }
            true
        } else {
            if (timber.isLoggable(Log.INFO, null)) {
                timber.log(
                    Log.INFO,
                    null,
                    "Writing playground address for ${modeAddress.prettyPrint} at ${playgroundAddress.prettyPrint}",
                    null
                )
            }
            val result = tool.writeSetupSettings(playgroundAddress, settings).await()
            when (result) {
                is BleResult.Success -> {
                    if (timber.isLoggable(Log.INFO, null)) {
                        timber.log(Log.INFO, null, "Playground write success", null)
                    }
                    true
                }

                else -> {
                    if (timber.isLoggable(Log.ERROR, null)) {
                        timber.log(Log.ERROR, null, "Could not write settings to playground ($result)", null)
                    }
                    false
                }
            }
        }

        if (!playgroundSuccess) {
            if (timber.isLoggable(Log.WARN, null)) {
                timber.log(Log.WARN, null, "Skipping Settings Write because playground failed", null)
            }
            return false
        }

        if (timber.isLoggable(Log.INFO, null)) {
            timber.log(Log.INFO, null, "Writing settings to main address ${modeAddress.hexString()}", null)
        }
        // At this point playgroundSuccess is true, so the result depends only on the main write.
        val result = tool.writeSetupSettings(modeAddress, settings).await()
        return when (result) {
            is BleResult.Success -> {
                if (timber.isLoggable(Log.INFO, null)) {
                    timber.log(Log.INFO, null, "Main write success", null)
                }
                playgroundSuccess
            }

            else -> {
                if (timber.isLoggable(Log.ERROR, null)) {
                    timber.log(Log.ERROR, null, "Could not write settings to main address ${modeAddress.hexString()}", null)
                }
                false
            }
        }
    }

    /**
     * Returns null for null or empty settings and for slots without a canonical number, so such
     * modes produce no analytics. The user id falls back to an empty string.
     */
    fun SetupSettings?.toAnalyticsEvent(slot: ModeSlot, type: LorvoVelAnalytics.EventType): LorvoVelEvent? {
        if (this == null || isEmpty) {
            return null
        }

        val value = slot.canonicalNumber ?: return null

        return LorvoVelEvent(
            loginSession.currentUserId() ?: "",
            tool.device.mpbid(),
            type.code,
            network.connected,
            dateProvider.now(),
            value,
            profileId,
            setupType.id.value,
            permutationId,
            profileFormat
        )
    }

    /**
     * Builds one manager per tool; each manager reads that tool's addresses and setups at
     * construction.
     */
    interface Factory {
        fun create(tool: BaseModedTool<*>): ToolModesManagerImpl
    }

    companion object {
        /**
         * Maximum number of back-to-back syncModes attempts per debounced change.
         */
        const val SYNC_RETRY = 5
        /**
         * Wait after the latest change before the first sync attempt, letting rapid edits be
         * written together.
         */
        val DIRTY_DEBOUNCE = 250.milliseconds
    }
}
