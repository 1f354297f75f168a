package app.util.convert

import model.Upload
import onekey.images.data.core.upload.UploadResource

/** The item's upload that the API answered with; one that doesn't say may be changed. */
fun UploadResource.toUploadResult(): Upload =
    Upload(id, resourceUrl, title, version, userItemId, createdDate, modifiedDate, canChange ?: true)
