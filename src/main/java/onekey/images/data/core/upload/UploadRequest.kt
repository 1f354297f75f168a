package onekey.images.data.core.upload

/** A change to an upload: its new title. */
data class UploadRequest(val title: String)
