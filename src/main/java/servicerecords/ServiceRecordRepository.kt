package servicerecords

import app.api.ServiceRecordApi
import app.core.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import okhttp3.MultipartBody
import onekey.data.servicerecord.ServiceRecord
import onekey.data.servicerecord.ServiceRecordRequest
import onekey.data.servicerecord.ServiceRecordResponse

/** An inventory item's service records, kept by the backend ([ServiceRecordApi]); each call answers when the backend has. */
class ServiceRecordRepository(private val api: ServiceRecordApi, private val scope: CoroutineScope) {

    fun getServiceRecords(inventoryItemId: Long): Deferred<Result<List<ServiceRecord>>> =
        scope.async { api.getServiceRecordsForItem(inventoryItemId.toInt()) }

    fun getServiceRecord(serviceRecordId: Int): Deferred<Result<ServiceRecordResponse>> =
        scope.async { api.getServiceRecord(serviceRecordId) }

    /** A new record of the request's item. */
    fun createServiceRecord(request: ServiceRecordRequest): Deferred<Result<ServiceRecordResponse>> =
        scope.async { api.createServiceRecordForItem(requireNotNull(request.inventoryItemId).toInt(), request) }

    fun updateServiceRecord(serviceRecordId: Int, inventoryItemId: Int, request: ServiceRecordRequest): Deferred<Result<Unit>> =
        scope.async { api.updateServiceRecordForItem(serviceRecordId, inventoryItemId, request) }

    /** [updateServiceRecord], under the name that the edit screen calls. */
    fun saveServiceRecord(serviceRecordId: Int, inventoryItemId: Long, request: ServiceRecordRequest) =
        updateServiceRecord(serviceRecordId, inventoryItemId.toInt(), request)

    fun deleteServiceRecord(serviceRecordId: Int): Deferred<Result<Unit>> =
        scope.async { api.deleteServiceRecord(serviceRecordId) }

    fun uploadAttachment(serviceRecordId: Int, file: MultipartBody.Part): Deferred<Result<Unit>> =
        scope.async { api.uploadServiceRecordImage(serviceRecordId, file) }
}

/** The same records, under the name that the details screen imports. */
typealias ServiceRecordsRepository = ServiceRecordRepository
