package app.bundle

import android.os.Bundle

/** A bundle of the given key-value pairs. */
fun bundleOfPairs(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
