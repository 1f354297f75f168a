/*
 * Carries a server upload and the caller's delegate to the details screen, where applyUploadParams
 * reads them.
 */
package com.ralvalia.mymilwaukee.itemdetail.servicerecord.uploads.detail

import app.nav.core.DelegateResponse
import onekey.data.servicerecordupload.ServiceRecordUpload

data class UploadParams(val serviceRecordUpload: ServiceRecordUpload, val delegateResponse: DelegateResponse<Boolean>)
