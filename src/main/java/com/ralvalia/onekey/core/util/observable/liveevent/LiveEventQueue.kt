package com.ralvalia.onekey.core.util.observable.liveevent

import android.os.Handler
import android.os.Looper

/**
 * A live event that loses none of its values: each one posted is handed on in turn, and those sent
 * while no observer is active wait, up to [capacity] of them (the oldest give way), until one is.
 */
class LiveEventQueue<T>(private val capacity: Int) : MutableLiveEvent<T>() {
    private val waiting = ArrayDeque<T>()
    private val mainThread = Handler(Looper.getMainLooper())

    override fun postValue(value: T) {
        mainThread.post { setValue(value) }
    }

    override fun setValue(value: T) {
        if (hasActiveObservers()) {
            super.setValue(value)
        } else {
            if (waiting.size == capacity) waiting.removeFirst()
            waiting.addLast(value)
        }
    }

    override fun onActive() {
        while (waiting.isNotEmpty() && hasActiveObservers()) super.setValue(waiting.removeFirst())
    }
}
