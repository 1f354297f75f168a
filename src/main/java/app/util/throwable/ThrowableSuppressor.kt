/*
 * Attaches one throwable to another as suppressed, choosing the method by the Android SDK level
 * read once by reflection.
 */
package app.util.throwable

import platform.BaseThrowableSuppressor

open class ThrowableSuppressor : BaseThrowableSuppressor() {
    final override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkVersion = AndroidSdkVersion.sdkVersion
        // On Android below API 19 the base implementation is used instead of addSuppressed.
        if (sdkVersion != null && sdkVersion < 19) {
            super.suppress(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    object AndroidSdkVersion {
        @JvmField
        val sdkVersion: Int? = run {
            val version: Int? = try {
                Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            } catch (e: Throwable) {
                null
            }
            // Zero or negative counts as unknown, so the value becomes null.
            if (version != null && version > 0) version else null
        }
    }
}
