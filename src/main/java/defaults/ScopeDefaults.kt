package defaults

import dispatch.appDispatchers
import kotlin.coroutines.CoroutineContext

/** What a screen's scope runs on: the main thread ([dispatch.AppDispatchers.main]). */
object ScopeDefaults {
    val context: CoroutineContext get() = appDispatchers().main
}

fun scopeDefaults() = ScopeDefaults
