package bundle

import android.os.Bundle

object BundleBuilder {
    /** A bundle holding each value under its name. */
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /** [bundleOf] under the name that the item-detail screen calls. */
    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
