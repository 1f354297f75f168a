package scopes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** A new scope on the main thread whose coroutines fail alone, for a dialog that waits on work. */
fun createAppScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
