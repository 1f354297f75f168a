package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The app's coroutine scopes. CoroutineScope2 is the scope of the view models and of the default and main
 * providers, each made with its own dispatcher (Default, Main); without one it works on Main.immediate, where
 * one failed child does not cancel the others. MainImmediateCoroutineScope runs on Main.immediate,
 * ToolCoroutineScope on IO and UnconfinedCoroutineScope on Unconfined.
 */
class CoroutineScope2(
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
) : AppSettingsStore

class MainImmediateCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope

class ToolCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope

class UnconfinedCoroutineScope(override val coroutineContext: CoroutineContext) : Navigator

/** The main scope (a [CoroutineScope2]), under the name that the OpenLink activity's component gives it. */
interface AppSettingsStore : CoroutineScope

/** The unconfined scope, under the name that the OpenLink activity's component gives it. */
interface Navigator : CoroutineScope
