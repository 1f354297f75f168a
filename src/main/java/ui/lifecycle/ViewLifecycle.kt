package ui.lifecycle

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ui.flow.StateCollector

/** The collectors of a screen's view, started in the screen's scope with each new view. */
class ViewLifecycleCollectors(private val coroutineScope: CoroutineScope) {
    fun add(collector: StateCollector<*>) {
        coroutineScope.launch { collector.collect() }
    }
}

/** Runs [block] each time [fragment] has a new view, so that what it adds starts with that view. */
fun CoroutineScope.withViewLifecycle(fragment: Fragment, block: ViewLifecycleCollectors.() -> Unit) {
    fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
        if (owner != null) ViewLifecycleCollectors(this).block()
    }
}
