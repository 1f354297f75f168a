package com.ralvalia.onekey.core.util.extension

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

object LiveDataUtils {
    /** The values of [liveData] while [owner] is active, as a flow collected on the main thread. */
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner): Flow<T> = callbackFlow {
        val observer = Observer<T> { trySend(it) }
        liveData.observe(owner, observer)
        awaitClose { liveData.removeObserver(observer) }
    }
}

fun <T> LiveData<T>.observe(owner: LifecycleOwner): Flow<T> = LiveDataUtils.observe(this, owner)
