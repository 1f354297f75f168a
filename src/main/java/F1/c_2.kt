package F1

import android.os.Bundle
import bundle.BundleBuilder

/** The bundle builder, under the name that the navigators call it. */
object c_2 {
    /** A bundle holding each value under its name. */
    fun a(vararg pairs: Pair<String, Any?>): Bundle = BundleBuilder.bundleOf(*pairs)
}
