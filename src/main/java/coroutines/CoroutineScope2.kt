package coroutines

/** The app's coroutine scopes (`app.coroutines`), under the names that most of their callers import. */
typealias CoroutineScope2 = app.coroutines.CoroutineScope2

/** The main scope is the one that view models work in, and cancel when they are cleared. */
typealias AppSettingsStore = scopes.ViewModelCoroutineScope

typealias MainImmediateCoroutineScope = app.coroutines.MainImmediateCoroutineScope

typealias ToolCoroutineScope = app.coroutines.ToolCoroutineScope

typealias UnconfinedCoroutineScope = app.coroutines.UnconfinedCoroutineScope
