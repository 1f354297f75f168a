package flowext

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import logging.Logger2

/** This flow, with a failure logged and ending the flow instead of its collector's scope. */
fun <T> Flow<T>.wrapped(): Flow<T> = catch { Logger2.log(Log.ERROR, "flow failed", it) }
