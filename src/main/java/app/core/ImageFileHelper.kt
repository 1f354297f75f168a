/*
 * Turns a file URI string into a path by dropping "file:". It then either wraps the file as a
 * multipart image part or checks the file's extension and size.
 */
package app.core

import java.io.File
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageFileHelper
{
    val supportedExtensions:Array<String> = arrayOf("jpg", "png", "gif", "jpeg")


    companion object
    {
        fun createImagePart(imageUri:String):MultipartBody.Part
        {
            // Removes every "file:" occurrence, not only a leading one.
            val sourceFile = File(imageUri.replace("file:", ""))
            val body = sourceFile.asRequestBody(MediaType.Companion.b("image/*"))
            return MultipartBody.Part.Companion.a(sourceFile.name, body)
        }
    }



    /** [Companion.createImagePart], on the helper that the add-place details screens hold. */
    fun createImagePart(imageUri: String): MultipartBody.Part = Companion.createImagePart(imageUri)

    fun isSupportedExtension(file:File):Boolean
    {
        return this.supportedExtensions
            .any {
                // Matches by suffix after lowercasing, so "photo.JPG" passes.
                file.name
                .lowercase(Locale.getDefault())
                .endsWith(it)
            }
    }


    fun isValidImage(imageUri:String):Boolean
    {
        val sourceFile = File(imageUri.replace("file:", ""))
        // Integer division floors the megabytes. A 4,194,303-byte file gives 3 and passes, while a
        // 4,194,304-byte file gives 4 and fails.
        return this.isSupportedExtension(sourceFile) && ( ((sourceFile.length() / 1024) / 1024) < 4 )
    }

}
