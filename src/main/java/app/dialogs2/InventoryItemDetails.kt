package app.dialogs2

import androidx.lifecycle.MutableLiveData

/**
 * A timer screen's holder: the [durationSeconds] that its time picker sets, shown through [duration],
 * and the screen's [state] of 29 values (13 flags, 7 numbers, 9 others) that its dialogs replace.
 */
class InventoryItemDetails {
    @JvmField
    var durationSeconds: Long = 0L
    val duration = MutableLiveData<Long>()
    var state: State = State(List(13) { false } + List(7) { 0 } + List<Any?>(9) { null })

    fun updateDuration() {
        duration.value = durationSeconds
    }

    class State(val values: List<Any?>)

    object Builder {
        /** A copy of [state] with each value whose bit (the first value's is 1) is clear in the mask, the last argument. */
        @JvmStatic
        fun copy(state: State, vararg valuesAndMask: Any?): State {
            val mask = valuesAndMask.last() as Int
            return State(state.values.mapIndexed { i, own -> if (mask and (1 shl i) != 0) own else valuesAndMask[i] })
        }
    }
}
