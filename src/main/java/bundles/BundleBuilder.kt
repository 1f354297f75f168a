package bundles

import android.os.Bundle
import androidx.core.os.bundleOf

/** Builds a bundle of the given name and value pairs. */
object BundleBuilder {
    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    /** [build] with the pairs handed over as one array, as the settings' navigator calls it. */
    @JvmName("buildFromArray")
    fun build(pairs: Array<Pair<String, Any>>): Bundle = bundleOf(*pairs)
}
