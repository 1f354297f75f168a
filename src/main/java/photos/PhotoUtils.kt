package photos

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import java.io.File

/** Photos and files that the user picks: the device's picker, and a local file for what it hands back. */
class PhotoUtils(private val context: Context) {

    /** Opens the device's file picker ([Companion.pickImage]). */
    fun pickImage(onPicked: (String?) -> Unit): NavigationEffect = Companion.pickImage(onPicked)

    /** The local path of [uri]: a file's own path, or a copy (under its name, in the app's cache) of what a content URI holds. */
    fun resolve(uri: String): String? {
        val parsed = Uri.parse(uri)
        if (parsed.scheme == null || parsed.scheme == "file") return parsed.path
        val name = context.contentResolver.query(parsed, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: parsed.lastPathSegment ?: return null
        val copy = File(context.cacheDir, File(name).name)
        context.contentResolver.openInputStream(parsed)?.use { input -> copy.outputStream().use { input.copyTo(it) } } ?: return null
        return copy.path
    }

    /** [resolve], under the name that the pending uploads call. */
    fun getImagePath(uri: String): String? = resolve(uri)

    companion object {
        /** Opens the device's file picker (images and documents); [onPicked] gets the picked file's URI, or null when none was picked. */
        fun pickImage(onPicked: (String?) -> Unit): NavigationEffect = object : NavigationEffect {
            override fun invoke(host: ContextHost) {
                val registry = (host.screenContext as ComponentActivity).activityResultRegistry
                lateinit var launcher: androidx.activity.result.ActivityResultLauncher<String>
                launcher = registry.register("pick_upload", ActivityResultContracts.GetContent()) { uri ->
                    launcher.unregister()
                    onPicked(uri?.toString())
                }
                launcher.launch("*/*")
            }
        }
    }
}
