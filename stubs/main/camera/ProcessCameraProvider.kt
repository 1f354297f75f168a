package androidx.camera.lifecycle

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Stand-in for CameraX's ProcessCameraProvider, which binds a screen's camera use cases to the phone's camera. The
 * camera is a device that stubs/main/camera/Camera.kt stands in for: no use case is bound to it, so unbinding them all
 * leaves it as it is. The provider is ready at once.
 */
class ProcessCameraProvider private constructor() {

    /** Unbinds every use case from the camera. */
    fun unbindAll() = Unit

    companion object {
        private val provider = ProcessCameraProvider()

        /** The provider, as a future that is already done. */
        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = object : ListenableFuture<ProcessCameraProvider> {
            override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
            override fun cancel(mayInterruptIfRunning: Boolean) = false
            override fun isCancelled() = false
            override fun isDone() = true
            override fun get() = provider
            override fun get(timeout: Long, unit: TimeUnit) = provider
        }
    }
}
