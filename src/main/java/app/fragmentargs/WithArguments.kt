package app.fragmentargs

import androidx.fragment.app.Fragment
import app.nav.core.BundlePair
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2

/** Puts both pairs into [fragment]'s arguments. */
fun withArguments(fragment: Fragment, first: BundlePair<*>, second: BundlePair<*>) = w4_2.A(fragment, first, second)
