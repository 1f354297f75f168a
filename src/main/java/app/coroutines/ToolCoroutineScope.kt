package app.coroutines

/** The app's I/O scope, under the name the feature flag store imports. */
typealias ToolCoroutineScope = coroutines.ToolCoroutineScope
