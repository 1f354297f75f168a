/*
 * Declares the contract for reading and changing a tool's modes. Callers reach a mode through a
 * ModeContext found by slot or by address, and that context carries the mode's settings, applied
 * setup and profile from the mode library. Each lookup comes in two forms: tryGetContext returns
 * null for a missing mode, and getContext delegates to it and throws instead. Extension properties
 * at the end expose the slot list and the wireless flow as properties and read a Duration as whole
 * milliseconds.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import addressing.ModeAddress
import androidx.paging.PagingSource
import ids.ModeType
import ids.SetupId
import kotlinx.coroutines.flow.StateFlow
import modedata.KitRepository
import modedata.ModeSummary
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.values.featureitem.Setup
import setups.SetupDetails

public interface ToolModesManager {
    public suspend fun awaitInitialModeRead()

    public suspend fun canSaveModeWithName(name: String): Boolean

    public suspend fun getToolProfile(profileId: Int): ToolProfileEntity?

    public fun getAllSlots(): List<ModeSlot>

    public fun getModeProfilesPages(): PagingSource<Int, ToolProfileEntity>

    public val modeSummaryFlow: StateFlow<List<Pair<ModeSlot, ModeSummary>>>

    public fun getWirelessModeFlow(): StateFlow<Boolean>

    public val modeCount: Int

    public val hasGlobalMode: Boolean

    public val hasModes: Boolean

    /**
     * Throws IllegalArgumentException when tryGetContext returns null. The message shows the slot
     * and the half-open range [0, modeCount), so with modeCount 4 it reads "applicable range [0,
     * 4))".
     */
    public fun getContext(modeSlot: ModeSlot): ToolModesManager.ModeContext =
        requireNotNull(tryGetContext(modeSlot)) {
            "No Mode Exists at index ${modeSlot} (applicable range [0, ${modeCount}))"
        }


    /**
     * Works like the slot overload but is keyed by address, and its error message names only the
     * address, with no range.
     */
    public fun getContext(address: ModeAddress): ToolModesManager.ModeContext =
        requireNotNull(tryGetContext(address)) {
            "No Mode Exists for Address ${address}"
        }

    public val globalSetupType: Setup?

    // Null when the tool has no global mode slot.
    public fun globalContext(): ToolModesManager.ModeContext? = tryGetContext(ModeSlot.Global)

    /**
     * Both getContext overloads rely on this lookup, and a null result is what makes them throw.
     */
    public fun tryGetContext(modeSlot: ModeSlot): ToolModesManager.ModeContext?

    public fun tryGetContext(modeAddress: ModeAddress): ToolModesManager.ModeContext?

    public suspend fun syncModes(): Boolean

    public fun getSetupTypes(): List<Setup>

    public fun getSetup(setupId: SetupId): SetupDetails?

    public interface ModeContext {
        public val modeSlot: ModeSlot

        public val modeAddress: ModeAddress

        public suspend fun indicateOnTool(): Boolean

        public var settings: KitRepository

        public fun applyDefaultSetup(setupId: SetupId): Boolean

        public fun applyDefaultSettings(): Boolean

        public fun getAppliedSetup(): ModeType

        public val setup: SetupDetails?

        public fun getAppliedPermutationId(): Int

        public val summary: ModeSummary

        public fun getAppliedProfile(): ToolProfileEntity?

        public suspend fun saveNewToModeLibrary(name: String): ToolProfileEntity?

        public suspend fun saveExistingToModeLibrary(entity: ToolProfileEntity): ToolProfileEntity?

        public fun clearProfile()

        public fun applyProfile(toolProfileEntity: ToolProfileEntity)
    }
}

/** The mode slots of [ToolModesManager.getAllSlots], as its callers read them. */
public val ToolModesManager.allSlots: List<ModeSlot>
    get() = getAllSlots()

/** [ToolModesManager.getWirelessModeFlow], as its callers read it. */
public val ToolModesManager.wirelessModeFlow: StateFlow<Boolean>
    get() = getWirelessModeFlow()

/** A duration in whole milliseconds, as the mode manager's waits read it. */
internal val kotlin.time.Duration.value: Long
    get() = inWholeMilliseconds
