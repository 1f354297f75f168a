package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents a pending new upload to a service record.
 *
 * @param uploadPath Path to photo/file to be uploaded
 * @param uploadTitle Optional name/title of the upload, may be null.
 */
data class PendingServiceRecordUpload(
    val uploadPath: String,
    var uploadTitle: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as uploadPath then uploadTitle. createFromParcel reads them in the same
     * order, so the two must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uploadPath)
        dest.writeString(uploadTitle)
    }

    class Creator : Parcelable.Creator<PendingServiceRecordUpload> {
        override fun createFromParcel(input: Parcel): PendingServiceRecordUpload {
            // uploadPath is always written non-null, so the !! holds for parcels from
            // writeToParcel. The title may come back null.
            return PendingServiceRecordUpload(
                input.readString()!!,
                input.readString()
            )
        }

        override fun newArray(size: Int): Array<PendingServiceRecordUpload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingServiceRecordUpload> = Creator()
    }
}
