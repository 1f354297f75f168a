package stubs.camera

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Rect
import android.media.Image
import app.camera.CameraImage
import app.camera.ImageMetadata
import app.camera.ImageProxy
import camerainternal.TagBundle
import capture.CaptureEvents
import imaging.FrameSource
import java.util.concurrent.Executor

/**
 * Stand-in for the phone's camera (a device): it sees nothing until a test shows it a picture with
 * [show]. Each picture shown arrives as a frame at the app's image analysis, which takes it as a [FrameSource]
 * (`AppComponent.camera`); a listener set while a picture is shown is handed a frame of it at once.
 */
class Camera : FrameSource {
    private val frames = ArrayDeque<CameraImage>()
    private var listener: FrameSource.Listener? = null
    private var executor: Executor? = null
    private var picture: Bitmap? = null
    private var timestamp = 0L

    /** The camera sees [picture] from now on. */
    fun show(picture: Bitmap) = synchronized(this) {
        this.picture = picture
        arrive()
    }

    override fun setListener(listener: FrameSource.Listener, executor: Executor) = synchronized(this) {
        this.listener = listener
        this.executor = executor
        arrive()
    }

    override fun removeListener(listener: FrameSource.Listener) = synchronized(this) {
        if (this.listener === listener) this.listener = null
    }

    /** A frame of the picture waits, and the listener is told. */
    private fun arrive() {
        val picture = picture ?: return
        val listener = listener ?: return
        frames.addLast(Frame(picture, ++timestamp))
        executor!!.execute { listener.onFrame(this) }
    }

    override fun getLatestImage(): CameraImage? = synchronized(this) { frames.lastOrNull().also { frames.clear() } }

    override fun getImage(): CameraImage? = synchronized(this) { frames.removeFirstOrNull() }
}

/** A frame of [picture], taken at [timestamp]. */
private class Frame(private val picture: Bitmap, private val timestamp: Long) : CameraImage, ImageMetadata {
    override fun close() = Unit

    override fun toBitmap() = picture

    override fun getFormat() = ImageFormat.FLEX_RGBA_8888

    override fun getImage(): Image? = null

    override fun getWidth() = picture.width

    override fun getHeight() = picture.height

    override fun getPlanes() = emptyArray<ImageProxy.PlaneProxy>()

    override fun getImageInfo() = this

    override fun getCropRect() = Rect(0, 0, picture.width, picture.height)

    override fun getCaptureType() = 0

    override fun addCaptureCallback(captureCallback: CaptureEvents.CaptureCallback) = Unit

    override fun getTimestamp() = timestamp

    override fun getTagBundle() = TagBundle()
}
