/*
 * A File that can be shared through a FileProvider and rewritten through a fresh writer. The
 * content URI is built once, on first share, with the authority packageName plus
 * ".onekey.openlink.debug".
 */
package onekey.openlink.debug

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.BufferedWriter
import java.io.File
import java.io.IOException

class ShareableLogFile(val context: Context, file: File) : File(file.path) {
  private val uriLazy: Lazy<Uri> = lazy(::newUri)

  private fun newUri(): Uri =
    FileProvider.getUriForFile(context, context.packageName + ".onekey.openlink.debug", this)

  fun createShareIntent(): Intent = Intent(Intent.ACTION_SEND)
    .putExtra(Intent.EXTRA_STREAM, uriLazy.value)
    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    .setType("text/json")
    .run { Intent.createChooser(this, null) }

  fun writeNew(block: BufferedWriter.() -> Unit) {
    try {
      // createNewFile only returns false for an existing file. bufferedWriter then truncates that
      // file, so old content is replaced.
      parentFile?.mkdirs()
      createNewFile()
    } catch (cause: IOException) {
      throw IOException("Could not create file: ${path}", cause)
    }
    // use closes the writer even if block throws.
    bufferedWriter(Charsets.UTF_8).use(block)
  }
}
