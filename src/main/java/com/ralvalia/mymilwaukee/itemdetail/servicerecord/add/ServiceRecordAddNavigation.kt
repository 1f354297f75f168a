/*
 * Navigation for the add screen only: the shared add/edit routes plus an effect that opens pending
 * uploads with the given starting parameters.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.add

import com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending.PendingServiceRecordUploadParams

import app.nav.core.FragmentEffect

interface ServiceRecordAddNavigation : ServiceRecordAddEditNavigation {
    fun pendingServiceRecordUploads(
        initalPendingServiceRecordUploadParams: PendingServiceRecordUploadParams
    ): FragmentEffect
}
