package app.di

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** What the app's screens share: [dispatcher] runs their work on the main thread. */
class Dependencies(val dispatcher: CoroutineDispatcher) {
    companion object {
        fun get() = Dependencies(Dispatchers.Main.immediate)
    }
}
