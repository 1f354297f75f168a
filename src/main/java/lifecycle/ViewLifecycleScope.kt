package lifecycle

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import viewlifecycle.launchInViewLifecycle
import viewlifecycle.repeatOnViewLifecycle

/**
 * A screen's work that follows its fragment's views: what is started here runs in the screen's [coroutineScope]
 * while the fragment has a view, starts again with each new view and stops when the view is destroyed
 * (`viewlifecycle.launchInViewLifecycle`, `repeatOnViewLifecycle`).
 */
class ViewLifecycleScope(val coroutineScope: CoroutineScope, val fragment: Fragment) {
    /** Collects [flow] while the fragment has a view. */
    fun collectInViewLifecycle(flow: Flow<*>) = launchInViewLifecycle { flow.collect() }

    /** [collectInViewLifecycle], under the name that the location permission's delegate calls. */
    fun observe(flow: Flow<*>) = collectInViewLifecycle(flow)
}

/** Runs [block] each time the fragment gets a view. */
fun ViewLifecycleScope.collectInViewLifecycle(block: suspend () -> Unit) = launchInViewLifecycle { block() }

/** Runs [block] each time the fragment's view is resumed again, as after a visit to the system's settings. */
fun ViewLifecycleScope.collectInViewLifecycleWithReset(block: suspend () -> Unit) =
    repeatOnViewLifecycle { block() }

/** Runs [block], which starts a screen's work with the fragment's views (see [ViewLifecycleScope]). */
fun withViewLifecycle(coroutineScope: CoroutineScope, fragment: Fragment, block: ViewLifecycleScope.() -> Unit) =
    ViewLifecycleScope(coroutineScope, fragment).block()
