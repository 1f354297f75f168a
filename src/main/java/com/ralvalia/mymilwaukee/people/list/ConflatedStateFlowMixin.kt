package com.ralvalia.mymilwaukee.people.list

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** A value that its collectors follow, keeping only the latest one. */
class ConflatedStateFlowMixin<T> private constructor(initial: T) {
    private val state = MutableStateFlow(initial)

    var current: T
        get() = state.value
        set(value) {
            state.value = value
        }

    fun asFlow(): Flow<T> = state

    companion object {
        fun <T> of(initial: T) = ConflatedStateFlowMixin(initial)
    }
}
