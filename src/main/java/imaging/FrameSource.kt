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

    /** [listener] is told on [executor] of each frame that arrives; a null listener is told of none. */
    fun setListener(listener: Listener?, executor: Executor)

    fun interface Listener {
        fun onFrame(frameSource: FrameSource)
    }
}
