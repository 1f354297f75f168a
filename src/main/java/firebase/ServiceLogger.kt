package firebase

import app.api.ServiceLogApi
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onekey.data.servicelogger.ServiceLog
import onekey.data.servicelogger.ServiceLogBatchRequest

/** Sends the app's service logs (a tool connected, a mode changed) to the backend, each as its JSON, in [scope]. */
class ServiceLogger(private val api: ServiceLogApi, private val moshi: Moshi, private val scope: CoroutineScope) {
    fun <T : ServiceLog> log(entry: T, type: Class<T>) {
        val json = moshi.adapter(type).toJson(entry)
        scope.launch { runCatching { api.postServiceLogs(ServiceLogBatchRequest(listOf(json))) } }
    }
}
