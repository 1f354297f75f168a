package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import android.util.Log
import logging.DefaultLogger
import modeaddress.ModeAddress
import modedsetup.ModedSetup
import modevalues.KitRepository
import storelistener.ModeSetupListener
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds three maps per address: values set as the baseline with setInitial, values last confirmed
 * on the tool, and pending local writes not yet synced. Reads let a pending write shadow the tool
 * value.
 */
class ModeStore(
    private val modedSetupFactory: ModedSetupFactory,
    private val onWrite: (ModeAddress) -> Unit,
) {

    private val logger = DefaultLogger(ModeStore::class.java.name)
    private val initialValues = ConcurrentHashMap<ModeAddress, KitRepository>()
    private val toolValues = ConcurrentHashMap<ModeAddress, KitRepository>()
    private val dirtyValues = ConcurrentHashMap<ModeAddress, KitRepository>()
    private val cachedSetups = mutableMapOf<ModeAddress, ModedSetup>()

    val dirty: Set<ModeAddress>
        get() = dirtyValues.keys

    fun isDirty(): Boolean {
        return dirtyValues.isNotEmpty()
    }

    /**
     * Drops pending writes without syncing them. A cached setup for such an address gets the tool
     * value re-applied, or is evicted when its type no longer matches.
     */
    fun clearDirty() {
        if (logger.isLoggable(Log.INFO, null)) {
            logger.log(Log.INFO, null, "Clearing dirty set: $dirty", null)
        }
        val dirtyMappings = this.dirty.toSet()
        dirtyValues.clear()
        for (address in dirtyMappings) {
            val setup = cachedSetups[address] ?: continue
            val values = toolValues[address]!!
            // If we have new values in the cacheSetups Map, and they aren't the same, remove the existing object
            // as it will be re-created next time it is needed
            if (setup.type() != values.type) {
                if (logger.isLoggable(Log.DEBUG, null)) {
                    logger.log(Log.DEBUG, null, "Removing old setup, since type has changed since previous write", null)
                }
                cachedSetups.remove(address)
            } else {
                if (logger.isLoggable(Log.DEBUG, null)) {
                    logger.log(Log.DEBUG, null, "Updating setup settings, since values have changed since last write", null)
                }
                setup.applySettings(values)
            }
        }
    }

    /**
     * Get the latest [KitRepository] for the given [key]
     */
    operator fun get(key: ModeAddress): KitRepository? {
        // A pending write wins over the value last confirmed by the tool.
        return dirtyValues[key] ?: toolValues[key]
    }

    /**
     * Get the latest model Setup for the given [key], if it is for a known setup model
     * @return [ModedSetup] or `null` if the KitRepository for the address is not a known setup model,
     *          or the ModeAddress has no values
     */
    fun getSetup(key: ModeAddress): ModedSetup? {
        cachedSetups[key]?.also {
            // Return existing if it exists yo
            return it
        }
        val kitRepository = this[key] ?: return null
        val setupType = kitRepository.type
        if (logger.isLoggable(Log.DEBUG, null)) {
            logger.log(Log.DEBUG, null, "Initializing new setup for 0x${key.hexString()} $setupType", null)
        }

        val listener = ModeSetupListener(this, key)
        val setup = modedSetupFactory.create(listener, setupType)
        // A null from the factory is not cached, so the next call for this address tries to create
        // the setup again.
        if (setup == null) {
            if (logger.isLoggable(Log.WARN, null)) {
                logger.log(Log.WARN, null, "Could not get ModedSetup for ${setupType.name()}", null)
            }
            return null
        }
        setup.applySettings(kitRepository)
        cachedSetups[key] = setup
        return setup
    }

    /**
     * Set the latest value for the provided [key]. Returns the previous value that was set in this
     * ModeStore (could have never existed)
     */
    operator fun set(key: ModeAddress, value: KitRepository): KitRepository? {
        val previousValues = dirtyValues[key] ?: toolValues[key]
        // Writing a value equal to the current one leaves the dirty set alone and does not call
        // onWrite. The cached setup below is still reconciled.
        if (value != previousValues) {
            dirtyValues[key] = value
            onWrite(key)
        } else if (logger.isLoggable(Log.DEBUG, null)) {
            logger.log(Log.DEBUG, null, "Skipping adding mode for 0x${key.hexString()} to dirty set, same already written", null)
        }

        // Update our cachedSetups
        // If the type alone changes, remove the old setup
        if (value.type != previousValues?.type) {
            if (logger.isLoggable(Log.DEBUG, null)) {
                logger.log(
                    Log.DEBUG,
                    null,
                    "Removing cached setup for 0x${key.hexString()} because type changed: ${previousValues?.type?.name()} -> ${value.type.name()}",
                    null,
                )
            }
            // The first write for an address also lands here, because the previous type is null.
            // The next getSetup rebuilds the setup from the new value.
            cachedSetups.remove(key)
        }
        else // If the type is the same, check the values. If they have changed, apply them to the setup
            cachedSetups[key]
                ?.takeIf { it.settings != value }
                ?.let {
                if (logger.isLoggable(Log.DEBUG, null)) {
                    logger.log(Log.DEBUG, null, "Updating setup settings for cached setup for 0x${key.hexString()} because values changed", null)
                }
                // Settings are applied only when they differ from the written value.
                it.applySettings(value)
            }
        return previousValues
    }

    /**
     * Every block call runs, because map does not short-circuit. The result is true only if all of
     * them return true. Block is called only where the current value differs from the baseline; an
     * address with no baseline counts as changed, with old null.
     */
    suspend fun onChanged(block: suspend (address: ModeAddress, old: KitRepository?, new: KitRepository) -> Boolean): Boolean {
        return toolValues.keys
            .map { address ->
                val newValues = this[address]!!
                val oldValues = initialValues[address]
                if (oldValues != newValues) {
                    block(address, oldValues, newValues)
                } else
                    true

            }
            .fold(true) { result, current -> result && current }
    }

    suspend fun sync(block: suspend (address: ModeAddress, values: KitRepository) -> Boolean): Boolean {
        // Nothing pending counts as a successful sync.
        if (!isDirty()) return true
        var allSynced = true
        if (logger.isLoggable(Log.DEBUG, null)) {
            logger.log(Log.DEBUG, null, "Syncing for addresses ${dirtyValues.keys.map { "0x" + it.hexString() }}", null)
        }
        val synced = mutableListOf<Pair<ModeAddress, KitRepository>>()
        for ((mode, values) in dirtyValues) {
            val success = block(mode, values)
            allSynced = allSynced && success
            // Only successful writes become tool values. Failed ones stay dirty for a later sync.
            if (success) {
                toolValues[mode] = values
                synced += mode to values
            }
        }
        synced.forEach { (mode, values) -> dirtyValues.remove(mode, values) }
        return allSynced
    }

    /**
     * Records a value read from the tool and discards any pending write for the key. With
     * setInitial it also becomes the baseline for onChanged.
     */
    fun setToolValue(key: ModeAddress, value: KitRepository, setInitial: Boolean = false) {
        dirtyValues.remove(key)
        toolValues[key] = value
        if (setInitial)
            initialValues[key] = value
        // Check if the object is the same type, and if not, wipe the cached object
        cachedSetups[key]?.takeIf { it.type() != value.type }?.let {
            cachedSetups.remove(key)
            if (logger.isLoggable(Log.DEBUG, null)) {
                logger.log(Log.DEBUG, null, "Removing cached setup for 0x${key.hexString()} because tool value changed", null)
            }
        }
    }

}
