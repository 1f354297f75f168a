package lifecycle

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import viewlifecycle.launchInViewLifecycle

/**
 * A screen's work that follows its fragment's views: what is started here runs in the screen's [coroutineScope]
 * while the fragment has a view, starts again with each new view and stops when the view is destroyed
 * (`viewlifecycle.launchInViewLifecycle`, `repeatOnViewLifecycle`).
 */
class ViewLifecycleScope(val coroutineScope: CoroutineScope, val fragment: Fragment) {
    /** Collects [flow] while the fragment has a view. */
    fun collectInViewLifecycle(flow: Flow<*>) = launchInViewLifecycle { flow.collect() }
}

/** Runs [block], which starts a screen's work with the fragment's views (see [ViewLifecycleScope]). */
fun withViewLifecycle(coroutineScope: CoroutineScope, fragment: Fragment, block: ViewLifecycleScope.() -> Unit) =
    ViewLifecycleScope(coroutineScope, fragment).block()
