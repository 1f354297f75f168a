package defaults

/** What a screen's scope runs on: the main thread ([coroutineenvironment.CoroutineEnvironment.current]). */
fun scopeDefaults() = coroutineenvironment.CoroutineEnvironment.current()
