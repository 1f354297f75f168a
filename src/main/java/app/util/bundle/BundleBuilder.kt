package app.util.bundle

import android.os.Bundle

object BundleBuilder {
    /** A bundle of the given keys and values. */
    fun build(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = build(*pairs)

    /** [build], under the name that the tracking tag's navigator calls. */
    fun of(vararg pairs: Pair<String, Any?>): Bundle = build(*pairs)

    /** [build], under the name that the event check-in's way back to the main screen calls. */
    fun buildBundle(vararg pairs: Pair<String, Any?>): Bundle = build(*pairs)

    @JvmName("buildBundleFromArray")
    fun buildBundle(pairs: Array<out Pair<String, Any?>>): Bundle = build(*pairs)
}
