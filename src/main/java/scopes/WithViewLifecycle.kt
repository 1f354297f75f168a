package scopes

import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import lifecycle.ViewLifecycleScope

/** [lifecycle.withViewLifecycle], where the location permission's delegate imports it. */
fun withViewLifecycle(coroutineScope: CoroutineScope, fragment: Fragment, block: ViewLifecycleScope.() -> Unit) =
    lifecycle.withViewLifecycle(coroutineScope, fragment, block)
