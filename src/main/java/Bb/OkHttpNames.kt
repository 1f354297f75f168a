package Bb

import app.core.a
import app.core.b
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/** okhttp's media types, under the names that the service record screen calls: [a_2.b] parses one. */
object x_2 {
    object a_2 {
        fun b(value: String): MediaType = MediaType.b(value)
    }
}

/** okhttp's multipart parts, under the names that the service record screen calls: an image upload's part, named "image", as ImageFileHelper makes it. */
object y_2 {
    object c_2 {
        object a_2 {
            fun a(fileName: String, body: RequestBody): MultipartBody.Part = MultipartBody.Part.a(fileName, body)
        }
    }
}

/** A request body of [file]'s bytes, under the name that the service record screen calls. */
fun C_2(file: File, contentType: MediaType): RequestBody = file.asRequestBody(contentType)
