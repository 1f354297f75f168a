package D2

import androidx.work.Logger

/** WorkManager's logger: [d] gets the one that WorkManager logs to, [g] writes a warning to it. */
class k_2 private constructor(private val logger: Logger) {
    fun g(tag: String, message: String) = logger.warning(tag, message)

    companion object {
        fun d(): k_2 = k_2(Logger.get())
    }
}
