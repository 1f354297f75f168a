package app.places.local

/** The IO scope of package coroutines, under the name that the places module's factory uses. */
typealias ToolCoroutineScope = coroutines.ToolCoroutineScope
