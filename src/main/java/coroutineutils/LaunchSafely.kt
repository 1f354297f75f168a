package coroutineutils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import safelaunch.launchSafely as safeLaunch

/** [safelaunch.launchSafely], under the package that the transfer's items view model imports it from. */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = safeLaunch(block)
