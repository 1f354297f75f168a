package app.dialogs2

/** Holds a screen's [state]; its observers copy a tool's mode and status into it. */
class ViewStateHolder(var state: State = State()) {

    /** Ten values: two pairs of a mode and its status (the fifth to eighth) among six others. */
    data class State(
        val first: Any? = null,
        val flag: Boolean = false,
        val third: Any? = null,
        val fourth: Any? = null,
        val mode: Int = 0,
        val status: Int = 0,
        val secondMode: Int = 0,
        val secondStatus: Int = 0,
        val ninth: Any? = null,
        val tenth: Any? = null,
    )

    object Builder {
        /** A copy of [state] with each value whose bit (the first value's is 1) is clear in [mask]; a set bit keeps the state's own. */
        @JvmStatic
        fun copy(
            state: State, first: Any?, flag: Boolean, third: Any?, fourth: Any?, mode: Int, status: Int,
            secondMode: Int, secondStatus: Int, ninth: Any?, tenth: Any?, mask: Int,
        ): State {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return State(
                if (keep(0)) state.first else first,
                if (keep(1)) state.flag else flag,
                if (keep(2)) state.third else third,
                if (keep(3)) state.fourth else fourth,
                if (keep(4)) state.mode else mode,
                if (keep(5)) state.status else status,
                if (keep(6)) state.secondMode else secondMode,
                if (keep(7)) state.secondStatus else secondStatus,
                if (keep(8)) state.ninth else ninth,
                if (keep(9)) state.tenth else tenth,
            )
        }
    }
}
