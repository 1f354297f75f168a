/*
 * Pairs a pending service record upload with a delegate response that carries a Boolean.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.pending

import app.nav.core.DelegateResponse

data class PendingUploadParams(val pendingServiceRecordUpload: PendingServiceRecordUpload, val delegateResponse: DelegateResponse<Boolean>)
