package app.compat

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

/** Context helpers. */
object ContextUtils {
    /** The main thread's executor of a context. */
    object MainThread {
        fun executor(context: Context): Executor = ContextCompat.getMainExecutor(context)
    }
}
