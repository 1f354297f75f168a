package onekey.core.util.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Runs [block] once, when this lifecycle reaches ON_DESTROY. */
fun Lifecycle.onDestroy(block: () -> Unit) {
    addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) block()
    })
}
