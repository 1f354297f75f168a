package com.ralvalia.mymilwaukee.itemdetail.servicerecord

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import onekey.data.servicerecord.ServiceRecordRequest
import onekey.data.servicerecord.ServiceRecordResponse
import onekey.data.servicerecordupload.ServiceRecordUpload
import onekey.data.servicerecordupload.ServiceRecordUploadResponse

/** A service record as its screens show it and hand it on: its type by name. */
@Parcelize
data class ServiceRecordSummary(
    val id: Int?,
    val serviceDate: Date?,
    val cost: Double,
    val typeName: String,
    val typeId: Int?,
    val servicedBy: String?,
    val notes: String?,
    val inventoryItemId: Long?,
    val serviceRecordUploads: MutableList<ServiceRecordUploadSummary>?,
) : Parcelable

/** An upload of a service record, as its summary carries it. */
@Parcelize
data class ServiceRecordUploadSummary(
    val id: Long,
    val resourceUrl: String,
    val resourceTitle: String?,
    val resourceDocType: Int?,
    val serviceRecordId: Long?,
    val createdOn: String?,
    val modifiedOn: String?,
) : Parcelable

fun ServiceRecordResponse.toServiceRecordSummary(typeName: String) = ServiceRecordSummary(
    id, serviceDate, cost, typeName, typeId, servicedBy, notes, inventoryItemId,
    serviceRecordUploads?.map { it.toServiceRecordUploadSummary() }?.toMutableList(),
)

fun ServiceRecordUploadResponse.toServiceRecordUploadSummary() =
    ServiceRecordUploadSummary(id, resourceUrl, resourceTitle, resourceDocType, serviceRecordId, createdOn, modifiedOn)

fun toServiceRecordUpload(summary: ServiceRecordUploadSummary): ServiceRecordUpload = with(summary) {
    ServiceRecordUploadResponse(id, resourceUrl, resourceTitle, resourceDocType, serviceRecordId, createdOn, modifiedOn)
}

/** [toServiceRecordUpload], as the record's uploads call it. */
@JvmName("asServiceRecordUpload")
fun ServiceRecordUploadSummary.toServiceRecordUpload() = toServiceRecordUpload(this)

/** The record as it is sent back when it is updated. */
fun ServiceRecordSummary.toServiceRecordRequest() =
    ServiceRecordRequest(serviceDate, cost, typeId, servicedBy, notes, inventoryItemId)
