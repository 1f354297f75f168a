package app.util.bundle

import android.os.Bundle
import androidx.core.os.bundleOf

object BundleBuilder {
    /** A bundle of the given keys and values. */
    fun build(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
