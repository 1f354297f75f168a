package imaging

import app.camera.CameraImage
import java.util.concurrent.Executor

/**
 * Where the camera's frames arrive (CameraX's ImageReaderProxy): its listener is told on its executor when a frame
 * waits, and takes it. Each frame taken is closed by whoever took it.
 */
interface FrameSource {
    /** The newest frame waiting, the older ones dropped; null when none waits. */
    fun getLatestImage(): CameraImage?

    /** The oldest frame waiting; null when none waits. */
    fun getImage(): CameraImage?

    /** [listener] is told on [executor] of each frame that arrives, in place of the one told before. */
    fun setListener(listener: Listener, executor: Executor)

    /** [listener], if it is the one told, is told of no more frames. */
    fun removeListener(listener: Listener)

    fun interface Listener {
        fun onFrame(frameSource: FrameSource)
    }
}
