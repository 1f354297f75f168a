package dispatchers

/** The app's coroutine dispatchers ([dispatch.AppDispatchers]), under the package that the single item form imports. */
fun appDispatchers() = dispatch.appDispatchers()
