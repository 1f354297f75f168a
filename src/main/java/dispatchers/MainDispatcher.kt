package dispatchers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** The main thread's dispatcher. */
fun mainDispatcher(): MainCoroutineDispatcher = Dispatchers.Main
