package com.ralvalia.onekey.core.util.observable.liveevent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Live data whose values are events ([MutableLiveEvent] sends them); one can follow another's values. */
open class LiveEvent<T> : MediatorLiveData<T>() {
    companion object {
        /** An event for each value of [source], [transform]ed, while the event is observed. */
        fun <X, Y> map(source: LiveData<X>, transform: (X) -> Y): LiveEvent<Y> {
            val result = MutableLiveEvent<Y>()
            result.addSource(source) { value -> result.setValue(transform(value)) }
            return result
        }
    }
}
