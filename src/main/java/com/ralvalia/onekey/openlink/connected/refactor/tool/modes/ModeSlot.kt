package com.ralvalia.onekey.openlink.connected.refactor.tool.modes

import java.io.Serializable

/**
 * An [Int] value class representing the index/slot number of a tool mode.
 * Persistent slots start at zero.
 */
@JvmInline
value class ModeSlot(val index: Int) : Serializable, Comparable<ModeSlot> {

    init {
        // -1 (Global) and -2 (Playground) are the only allowed negative indices
        require(index >= -2) {
            "ModeSlots cannot have a mode index less than 0 unless they are ModeSlot.Global or ModeSlot.Playground"
        }
    }

    /** The slot's index, as the mode manager reads it. */
    val value: Int get() = index

    val isGlobal: Boolean get() = index == Global.index
    val isPersistent: Boolean get() = index >= 0

    val displayValue get() = (index + 1).toString()
    val canonicalNumber get() = index.plus(1).takeIf { isPersistent }

    override fun compareTo(other: ModeSlot): Int = index.compareTo(other.index)

    override fun toString(): String {
        return when (index) {
            Global.index -> "ModeSlot(Global)"
            Playground.index -> "ModeSlot(Playground)"
            else -> "ModeSlot($index)"
        }
    }

    companion object {
        /**
         * Mode slot for a setting that belongs to the tool globally rather than controlled by a particular mode.
         */
        val Global = ModeSlot(-1)

        val Playground = ModeSlot(-2)
    }
}
