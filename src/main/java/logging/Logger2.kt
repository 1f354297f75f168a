package logging

import android.util.Log

/** The app's log: each message goes to logcat, under the given tag or the app's own. */
object Logger2 {
    private const val TAG = "MyMilwaukee"

    @JvmStatic
    fun isLoggable(priority: Int, tag: String?): Boolean = Log.isLoggable(tag ?: TAG, priority)

    @JvmStatic
    fun log(priority: Int, message: String, throwable: Throwable?) {
        Log.println(priority, TAG, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
}
