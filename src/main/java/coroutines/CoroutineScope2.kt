package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The app's coroutine scopes. Each has its own type so that a provider hands on the scope of one
 * dispatcher: CoroutineScope2 runs on Default, AppSettingsStore on Main, MainImmediateCoroutineScope
 * on Main.immediate, ToolCoroutineScope on IO and UnconfinedCoroutineScope on Unconfined.
 */
class CoroutineScope2(override val coroutineContext: CoroutineContext) : CoroutineScope

/** The main scope is the one that view models work in, and cancel when they are cleared. */
typealias AppSettingsStore = scopes.ViewModelCoroutineScope

class MainImmediateCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope

class ToolCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope

class UnconfinedCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope
