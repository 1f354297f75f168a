package scope

/** The app's I/O scope, under the name that the item instances and the tools import. */
typealias ToolCoroutineScope = coroutines.ToolCoroutineScope
