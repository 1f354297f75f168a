package onekey.data.servicerecordupload

/** An upload of a service record, under the name that the record's editors keep it by. */
typealias ServiceRecordUpload = ServiceRecordUploadResponse
