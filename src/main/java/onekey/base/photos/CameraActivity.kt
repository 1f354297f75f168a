package onekey.base.photos

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.di.modules.AppComponent
import imaging.FrameSource
import java.io.File
import slider.ComponentHolder

/**
 * Takes a photo with the phone's camera: its button keeps the picture that the camera sees as
 * mt_temp_photo.jpg in the app's pictures and answers RESULT_OK, where the image picker and the camera contract
 * look for it. Before the camera has seen anything, the button takes nothing.
 */
class CameraActivity : AppCompatActivity() {
    private val camera: FrameSource get() = ComponentHolder.components.filterIsInstance<AppComponent>().single().camera

    // Frames wait at the camera until the button takes the newest.
    private val frames = FrameSource.Listener { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val capture = Button(this).apply {
            setText(R.string.common_select_from_camera)
            setOnClickListener { takePhoto() }
        }
        setContentView(FrameLayout(this).apply {
            addView(PreviewView(this@CameraActivity))
            addView(capture, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        })
    }

    override fun onStart() {
        super.onStart()
        camera.setListener(frames, ContextCompat.getMainExecutor(this))
    }

    override fun onStop() {
        camera.removeListener(frames)
        super.onStop()
    }

    private fun takePhoto() {
        val frame = camera.getLatestImage() ?: return
        val photo = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "mt_temp_photo.jpg")
        frame.use { photo.outputStream().use { out -> it.toBitmap().compress(Bitmap.CompressFormat.JPEG, 90, out) } }
        setResult(RESULT_OK)
        finish()
    }
}
