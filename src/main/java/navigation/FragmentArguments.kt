package navigation

import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import args.arg as argOf

/** [args.arg], under the package that some screens import it from. */
fun <A : Any> Fragment.arg(key: BundleKey<A>): Lazy<A> = argOf(key)
