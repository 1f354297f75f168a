package K9

/** The app's default [coroutines.CoroutineScope2], under the name some view models import. */
typealias g_2 = coroutines.CoroutineScope2
