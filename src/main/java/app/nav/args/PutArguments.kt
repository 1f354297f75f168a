package app.nav.args

import androidx.fragment.app.Fragment
import app.nav.core.BundlePair
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2

/** The app's arguments helper (w4_2.A) under the name that the item detail's navigator imports. */
fun Fragment.putArguments(vararg pairs: BundlePair<*>) = w4_2.A(this, pairs)
