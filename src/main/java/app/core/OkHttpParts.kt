package app.core

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The media type of value, under the name that ImageFileHelper calls. */
internal fun MediaType.Companion.b(value: String): MediaType = value.toMediaType()

/** An image upload's form part, named "image", under the name that ImageFileHelper calls. */
internal fun MultipartBody.Part.Companion.a(fileName: String, body: RequestBody): MultipartBody.Part =
    MultipartBody.Part.createFormData("image", fileName, body)
