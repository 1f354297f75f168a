package onekey.data.servicerecordupload

/** The body of an upload's update (`ServiceRecordApi.updateUploadedImage`); nothing in the build makes one, so it holds no field. */
class ServiceRecordUploadRequest
