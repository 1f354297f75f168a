package servicetypes

import app.api.ServiceRecordApi
import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import onekey.data.ServiceType

/** The account's service types, from the backend ([ServiceRecordApi]); none while it can't answer. */
class ServiceTypeRepository(private val api: ServiceRecordApi, private val scope: CoroutineScope) {

    fun getServiceTypes(): Deferred<List<ServiceType>> =
        scope.async { (api.getServiceTypes() as? Result.Success)?.data.orEmpty() }

    /** [getServiceTypes], under the name that the record list calls. */
    fun getAll() = getServiceTypes()

    /** [getServiceTypes], under the name that the type picker calls. */
    fun fetchServiceTypesAsync() = getServiceTypes()
}
