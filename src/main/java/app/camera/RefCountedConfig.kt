package app.camera

import imaging.FrameSource
import java.util.concurrent.Executor

/**
 * A frame source that closes the source it wraps only once every frame taken from it is closed (CameraX's
 * SafeCloseImageReaderProxy): each frame handed out counts, and [safeClose] waits for the count to reach zero.
 */
class RefCountedConfig(private val source: FrameSource) : FrameSource {
    @JvmField val lock = Any()
    @JvmField var refCount = 0
    @JvmField var closePending = false

    private val counter = ReferenceCounter(this)

    private fun counted(image: CameraImage?): CameraImage? = synchronized(lock) {
        if (image == null) return null
        refCount++
        object : WrappedImage(image) {}.also { it.addOnCloseListener(counter) }
    }

    override fun getLatestImage() = counted(source.getLatestImage())

    override fun getImage() = counted(source.getImage())

    /** The listener told, as the wrapped source tells it (with this source in place of its own). */
    private var chained: ChainedObserver? = null

    override fun setListener(listener: FrameSource.Listener, executor: Executor) =
        source.setListener(ChainedObserver(this, listener).also { chained = it }, executor)

    override fun removeListener(listener: FrameSource.Listener) {
        chained?.takeIf { it.next === listener }?.let { source.removeListener(it); chained = null }
    }

    /** Closes the source once the frames handed out are closed (at once when none is open). */
    fun safeClose() = synchronized(lock) {
        closePending = true
        if (refCount == 0) close()
    }

    /** The source tells of no more frames. */
    fun close() = synchronized(lock) {
        (source as? AutoCloseable)?.close()
        Unit
    }
}
