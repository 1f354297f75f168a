/*
 * Registers a FileProvider backed by the json_files XML resource and builds ShareableLogFile
 * handles for named files under the app's internal json_logs directory.
 */
package onekey.openlink.debug

import android.content.Context
import androidx.core.content.FileProvider
import java.io.File

class JsonFileProvider : FileProvider(R.xml.json_files) {
    object JsonLogFactory {
        fun createLogFile(context: Context, name: String): ShareableLogFile {
            // The directory is only named here; nothing in this code creates it.
            val directory = File(context.filesDir, "json_logs")
            return ShareableLogFile(
                context,
                File(directory, name)
            )
        }
    }

    companion object {
        const val DEFAULT_MODE = 0

        /** The tool's data-log file [name] ([JsonLogFactory.createLogFile]). */
        fun getLogFile(context: Context, name: String): ShareableLogFile = JsonLogFactory.createLogFile(context, name)
    }
}
