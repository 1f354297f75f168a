package n2

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import education.Navigator

/** The compose screens' lifecycle observer: [kind] 1 hands the screen's lifecycle to the tool update's [Navigator]. */
class a_2(private val kind: Int, private val target: Any) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (kind == 1) (target as Navigator).onLifecycleEvent(event)
    }
}
