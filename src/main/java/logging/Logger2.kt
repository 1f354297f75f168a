package logging

import android.util.Log

/**
 * The app's logger: writes to logcat under [tag], or under "MyMilwaukee" when none is given.
 */
object Logger2 {
    private const val DEFAULT_TAG = "MyMilwaukee"

    fun isLoggable(priority: Int, tag: String?): Boolean = Log.isLoggable(tag ?: DEFAULT_TAG, priority)

    fun log(priority: Int, message: String, throwable: Throwable?) {
        val text = if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable)
        Log.println(priority, DEFAULT_TAG, text)
    }
}
