package onekey.data.servicerecordupload

import com.squareup.moshi.Json

/** The body of an upload's update (`ServiceRecordApi.updateUploadedImage`): its new title. */
class ServiceRecordUploadRequest(@Json(name = "resourceTitle") val resourceTitle: String)
