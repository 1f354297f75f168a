package com.ralvalia.onekey.core.util.observable

import androidx.lifecycle.MutableLiveData

/** A LiveData that starts with the value it is made with, which may be null (the sync engine's progress, total and runtime). */
class DefaultLiveData<T>(initial: T?) : MutableLiveData<T>(initial) {
    /** The value, of the type that the LiveData holds (null only where that type takes null). */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}
