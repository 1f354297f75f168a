/*
 * Result contract that launches CameraActivity and reads back the captured photo's path.
 * createIntent stores the external pictures directory in photoFile, which parseResult searches, so
 * createIntent must run first.
 */
package app.photos.camera

import android.app.Activity
import android.content.Intent
import android.os.Environment
import androidx.activity.ComponentActivity
import app.result.ResultContract
import onekey.base.photos.CameraActivity
import java.io.File

class CameraContract: ResultContract<Int, String?>() {
    var photoFile: File? = null

    override fun createIntent(context: ComponentActivity, input: Int): Intent {
        photoFile = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString())
        return Intent(context, CameraActivity::class.java)
    }

    override fun parseResult(intent: Intent?, resultCode: Int): String? =
        if (resultCode == Activity.RESULT_OK && photoFile != null)
            /**
             * Null results when listing the directory fails or no file is named mt_temp_photo.jpg.
             */
            photoFile!!.listFiles()?.firstOrNull { it.name == "mt_temp_photo.jpg" }?.absolutePath
        else null

}
