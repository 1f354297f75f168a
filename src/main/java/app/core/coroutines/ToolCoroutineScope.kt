package app.core.coroutines

/** The IO scope of package coroutines, under the name that these callers use. */
typealias ToolCoroutineScope = coroutines.ToolCoroutineScope
