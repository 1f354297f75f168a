/*
 * Handles camera results for CameraFragment: a success sets RESULT_OK on the host activity and
 * finishes it, while an error is only logged.
 */
package app.photos.camera

import android.app.Activity
import app.camera.CameraException
import app.camera.CameraImpl
import app.logging.Logger2

class CameraCallbacks(val fragment: CameraFragment): CameraImpl.CameraListener {
    override fun onSuccess(result: CameraImpl.CameraResult) {
        // If the fragment is detached, activity is null and the success is dropped.
        fragment.activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }
    override fun onError(error: CameraException) {
        // 6 is the error log level
        if (Logger2.isLoggable(6, null)) {
            Logger2.log(6, "", error)
        }
    }
}
