package features

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Java's null checks, under the name that the generated factories call. */
object Checks {
    fun <T : Any> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    /** [requireNonNull], under the name that the uploads' generated factory calls. */
    fun <T : Any> checkNotNull(value: T?, message: String): T = requireNonNull(value, message)

    /** Runs each task on the main thread, in order (CameraX's main-thread executor). */
    @JvmStatic
    fun getMainExecutor(): Executor = main

    private val main by lazy { Handler(Looper.getMainLooper()).let { main -> Executor { main.post(it) } } }

    /** Runs each task at once, on the thread that hands it in (CameraX's direct executor). */
    @JvmStatic
    fun executor(): Executor = Executor { it.run() }
}
