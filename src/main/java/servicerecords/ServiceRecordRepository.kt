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
import onekey.data.servicerecordupload.ServiceRecordUploadRequest
import onekey.data.servicerecordupload.ServiceRecordUploadResponse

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

    /** [uploadAttachment], under the name that the record's uploads call. */
    fun uploadImage(serviceRecordId: Int, file: MultipartBody.Part) = uploadAttachment(serviceRecordId, file)

    /** [getServiceRecord], under the name that the record's uploads call. */
    fun fetchServiceRecord(serviceRecordId: Int) = getServiceRecord(serviceRecordId)

    fun deleteUploadAsync(uploadId: Long): Deferred<Result<Unit>> = scope.async { api.deleteUploadedImage(uploadId) }

    fun updateUploadTitleAsync(uploadId: Long, title: String): Deferred<Result<ServiceRecordUploadResponse>> =
        scope.async { api.updateUploadedImage(uploadId, ServiceRecordUploadRequest(title)) }
}

/** The same records, under the name that the details screen imports. */
typealias ServiceRecordsRepository = ServiceRecordRepository
