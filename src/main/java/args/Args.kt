package args

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey

/** The screen's argument under [key], read on first use; throws if the screen has no arguments. */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun <A : Any> Fragment.arg(key: BundleKey<A>): Lazy<A> = lazy { requireArguments().get(key.name) as A }
