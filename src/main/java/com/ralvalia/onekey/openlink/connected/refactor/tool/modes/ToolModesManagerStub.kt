/*
 * Stands in for the mode manager when a tool has no modes: every query reports an absence (false,
 * zero, empty lists, null contexts and profiles), and syncModes returns true at once.
 * getModeProfilesPages and getSetup throw IllegalArgumentException instead of returning a value.
 * Because this is a singleton object, its two state flows are single shared instances for every
 * caller.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import address.ModeAddress
import androidx.paging.PagingSource
import ids.SetupId
import kotlinx.coroutines.flow.MutableStateFlow
import onekey.tools.moded.profiles.ToolProfileEntity
import onekey.tools.moded.values.featureitem.Setup
import summary.ModeSummary

object ToolModesManagerStub : ToolModesManager {
    override val hasModes: Boolean = false

    override val hasGlobalMode: Boolean = false

    override val modeCount: Int = 0
    override fun getAllSlots(): List<ModeSlot> = emptyList()
    override val globalSetupType: Setup? = null
    override fun getSetupTypes(): List<Setup> = emptyList()
    /**
     * Held privately so each call to getWirelessModeFlow returns this same instance; since it is
     * mutable, a value set by one caller is seen by all.
     */
    private val wirelessModeFlow = MutableStateFlow(value = false)
    override fun getWirelessModeFlow(): MutableStateFlow<Boolean> = wirelessModeFlow
    override val modeSummaryFlow: MutableStateFlow<List<Pair<ModeSlot, ModeSummary>>> =
        MutableStateFlow(value = emptyList())

    /**
     * Throws for any call instead of returning an empty source.
     */
    override fun getModeProfilesPages(): PagingSource<Int, ToolProfileEntity> =
        throw IllegalArgumentException("No profiles for non-moded tool")

    override fun tryGetContext(modeAddress: ModeAddress): ToolModesManager.ModeContext? = null

    override fun tryGetContext(modeSlot: ModeSlot): ToolModesManager.ModeContext? = null

    /**
     * Declared Nothing because it throws for every id and never returns.
     */
    override fun getSetup(setupId: SetupId): Nothing {
        throw IllegalArgumentException("No Setup with $setupId exists")
    }

    override suspend fun getToolProfile(profileId: Int): ToolProfileEntity? {
        return null
    }

    override suspend fun canSaveModeWithName(name: String): Boolean {
        return false
    }

    override suspend fun awaitInitialModeRead() = Unit
    override suspend fun syncModes(): Boolean = true
}
