package viewlifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.asFlow
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lifecycle.ViewLifecycleScope

/** Runs [block] once for each view of the fragment, cancelled when that view is destroyed. */
fun ViewLifecycleScope.launchInViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    eachView { coroutineScope(block) }

/** Runs [block] each time the fragment's view is started, cancelled when it stops. */
fun ViewLifecycleScope.repeatOnViewLifecycle(block: suspend CoroutineScope.() -> Unit): Job =
    eachView { owner -> owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }

// The fragment's view owner is null once its view is destroyed, which cancels the run for that view.
private fun ViewLifecycleScope.eachView(action: suspend (LifecycleOwner) -> Unit): Job =
    coroutineScope.launch {
        fragment.viewLifecycleOwnerLiveData.asFlow().collectLatest { owner -> owner?.let { action(it) } }
    }
