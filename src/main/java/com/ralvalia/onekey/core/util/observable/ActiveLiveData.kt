package com.ralvalia.onekey.core.util.observable

import androidx.lifecycle.MutableLiveData

/** A LiveData that tells [onActiveChanged] true when it gains its first active observer and false when it loses its last. */
class ActiveLiveData<T>(private val onActiveChanged: (Boolean) -> Unit) : MutableLiveData<T>() {
    override fun onActive() = onActiveChanged(true)

    override fun onInactive() = onActiveChanged(false)
}
