package app.camera

import android.view.Surface
import imaging.FrameSource
import java.util.concurrent.Executor

/**
 * Frames from [reader] handed one at a time to [processor], which draws its output on [surface] (CameraX's
 * ProcessingSurface). Frames, the surface's update and the close take [lock] in turn; the close (a [CloseRunnable])
 * releases the reader, the surface and then tells [callback].
 */
class ProcessingPipeline(
    @JvmField val reader: RefCountedConfig,
    @JvmField val surface: Surface,
    @JvmField val processor: Processor,
    @JvmField val callback: () -> Unit,
    executor: Executor,
) {
    /** Takes the frames and draws its output on the surface that it is given for an output format. */
    interface Processor {
        fun setSurface(format: Int, surface: Surface)
        fun process(image: CameraImage)
    }

    @JvmField val lock = Any()
    @JvmField var closed = false

    init {
        processor.setSurface(1, surface)
        reader.setListener(FrameObserver(this), executor)
    }

    /** The frame waiting in [frames] goes to the processor and is closed after; none goes once closed. */
    fun processFrame(frames: FrameSource) {
        if (closed) return
        val image = frames.getImage() ?: return
        try {
            processor.process(image)
        } finally {
            image.close()
        }
    }

    fun close() = CloseRunnable(0, this).run()
}
