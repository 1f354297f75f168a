package com.ralvalia.onekey.core.util.observable.liveevent

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

/**
 * Live data whose values are events: each value set is delivered to an observer once, and an
 * observer that starts later does not receive the values sent before it. An owner that observes again (a screen
 * whose view is made again observes in its onViewCreated) replaces its earlier observer, so it takes each value once.
 */
open class MutableLiveEvent<T> : LiveEvent<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        removeObservers(owner)
        var seen = version
        super.observe(owner) { value ->
            if (seen != version) {
                seen = version
                observer.onChanged(value)
            }
        }
    }
}
