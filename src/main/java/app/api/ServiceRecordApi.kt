/*
 * Declares Retrofit endpoints for the current account's service records and their images. It
 * covers fetching, listing by inventory item, creating, updating and deleting records, listing
 * service types, and uploading, updating and deleting images. Records are addressed by an Int
 * serviceRecordId, items by an Int inventoryItemId, and stored images by a Long uploadId.
 */
package app.api

import okhttp3.MultipartBody

import onekey.data.ServiceTypeResponse
import onekey.data.servicerecord.ServiceRecordRequest
import onekey.data.servicerecord.ServiceRecordResponse
import onekey.data.servicerecordupload.ServiceRecordUploadRequest
import onekey.data.servicerecordupload.ServiceRecordUploadResponse

import app.core.Result

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.DELETE
import retrofit2.http.Path
import retrofit2.http.Body
import retrofit2.http.Part

interface ServiceRecordApi {

    @GET("/accounts/me/serviceRecord/{serviceRecordId}")
    suspend fun getServiceRecord(
        @Path("serviceRecordId") serviceRecordId: Int
    ): Result<ServiceRecordResponse>

    @DELETE("/accounts/me/serviceRecord/{serviceRecordId}")
    suspend fun deleteServiceRecord(
        @Path("serviceRecordId")  serviceRecordId: Int
    ): Result<Unit>

    @GET("/accounts/me/serviceRecord/types")
    suspend fun getServiceTypes(): Result<List<ServiceTypeResponse>>

    @GET("/accounts/me/serviceRecord/userItem/{inventoryItemId}")
    suspend fun getServiceRecordsForItem(
        @Path("inventoryItemId") inventoryItemId: Int
    ): Result<List<ServiceRecordResponse>>

    /**
     * Creation is keyed only by inventory item and returns the new record. The update below needs
     * both the record id and the item id, and it returns no body.
     */
    @POST("/accounts/me/serviceRecord/userItem/{inventoryItemId}")
    suspend fun createServiceRecordForItem(
        @Path("inventoryItemId") inventoryItemId: Int,
        @Body serviceRecordRequest: ServiceRecordRequest
    ): Result<ServiceRecordResponse>

    @PUT("/accounts/me/serviceRecord/{serviceRecordId}/userItem/{inventoryItemId}")
    suspend fun updateServiceRecordForItem(
        @Path("serviceRecordId") serviceRecordId: Int,
        @Path("inventoryItemId") inventoryItemId: Int,
        @Body serviceRecordRequest: ServiceRecordRequest
    ): Result<Unit>

    /**
     * Multipart upload of a single file part to a record. The same upload path with a Long
     * uploadId in place of the record id addresses the stored image for PUT and DELETE.
     */
    @Multipart
    @POST("/accounts/me/images/serviceRecord/upload/{serviceRecordId}")
    suspend fun uploadServiceRecordImage(
        @Path("serviceRecordId") serviceRecordId: Int,
        @Part file: MultipartBody.Part
    ): Result<Unit>

    @PUT("/accounts/me/images/serviceRecord/upload/{uploadId}")
    suspend fun updateUploadedImage(
        @Path("uploadId") uploadId: Long,
        @Body requestBody: ServiceRecordUploadRequest
    ): Result<ServiceRecordUploadResponse>


    @DELETE("/accounts/me/images/serviceRecord/upload/{uploadId}")
    suspend fun deleteUploadedImage(
        @Path("uploadId") uploadId: Long
    ): Result<Unit>
}
