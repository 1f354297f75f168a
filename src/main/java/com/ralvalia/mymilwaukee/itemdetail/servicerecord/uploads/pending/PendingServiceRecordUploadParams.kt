/*
 * Sends a list of pending uploads through an Android Parcel and rebuilds it. writeToParcel writes
 * the list size and then each upload's own fields. Creator reads the size and calls the upload's
 * CREATOR that many times. Reads must follow the same order as writes.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import android.os.Parcel
import android.os.Parcelable

/**
 * List of pending new uploads to be added to a service record
 */
data class PendingServiceRecordUploadParams(
    val pendingServiceRecordUploadList: List<PendingServiceRecordUpload>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count prefix tells createFromParcel how many entries follow. For example, two
        // uploads are written as 2, then path, title, path, title.
        dest.writeInt(pendingServiceRecordUploadList.size)
        pendingServiceRecordUploadList.forEach {
            it.writeToParcel(
                dest, flags
            )
        }
    }

    class Creator : Parcelable.Creator<PendingServiceRecordUploadParams> {
        override fun createFromParcel(input: Parcel): PendingServiceRecordUploadParams {
            val listSize = input.readInt()
            // The list is sized up front to the count that was read.
            val list: MutableList<PendingServiceRecordUpload> = ArrayList(listSize)
            for (i in 0 until listSize) {
                // Each call reads exactly the two strings that one upload's writeToParcel wrote.
                // The next read therefore starts at the next entry.
                list.add(
                    PendingServiceRecordUpload.CREATOR.createFromParcel(
                        input
                    )
                )
            }
            return PendingServiceRecordUploadParams(list)
        }

        override fun newArray(size: Int): Array<PendingServiceRecordUploadParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingServiceRecordUploadParams> = Creator()
    }
}
