/*
 * Adds shorthand over ToolModesManager. get finds contexts through the throwing getContext. map
 * and onEach visit every slot from allSlots in list order. The Flow get operators narrow the
 * summary-list flow to one slot or to a slot range.
 */
package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import addressing.ModeAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import modedata.ModeSummary

public fun ToolModesManager.get(slot: ModeSlot): ToolModesManager.ModeContext = getContext(slot)

public fun ToolModesManager.get(address: ModeAddress): ToolModesManager.ModeContext = getContext(address)

public val ToolModesManager.modeSummaries: List<Pair<ModeSlot, ModeSummary>>
    get() = modeSummaryFlow.value

public operator fun <R> ToolModesManager.ModeContext.invoke(block: ToolModesManager.ModeContext.() -> R): R = block()

/**
 * Throws if any listed slot has no context, because get goes through getContext.
 */
public fun <R> ToolModesManager.map(block: ToolModesManager.ModeContext.() -> R): List<Pair<ModeSlot, R>> =
    allSlots.map {
        it to block(get(it))
    }

public inline fun ToolModesManager.onEach(block: (ToolModesManager.ModeContext) -> Unit) {
    allSlots.forEach {
        block(get(it))
    }
}

/**
 * first throws NoSuchElementException inside the collected flow when an emitted list lacks the
 * slot.
 */
public operator fun Flow<List<Pair<ModeSlot, ModeSummary>>>.get(slot: ModeSlot): Flow<ModeSummary> = map { list ->
    list.first { (s, _) -> s == slot }.second
}

public operator fun Flow<List<Pair<ModeSlot, ModeSummary>>>.get(range: ClosedRange<ModeSlot>): Flow<List<Pair<ModeSlot, ModeSummary>>> =
    map { list ->
        list.filter { (slot, _) -> slot in range }
    }
