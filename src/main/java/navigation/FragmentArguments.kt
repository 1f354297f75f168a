package navigation

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey

/** The fragment's argument under [key], read on first use; missing arguments throw. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <A> Fragment.arg(key: BundleKey<A>): Lazy<A> = lazy { requireArguments().get(key.name) as A }
