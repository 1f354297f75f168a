package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.effects.PermissionAction
import app.nav.core.BundlePair

/** The app's shared helpers, under the name their callers import. */
object w4_2 {
    /** Puts each value into the fragment's arguments under its key's name, next to those it has. */
    @JvmStatic
    fun A(fragment: Fragment, pairs: Array<out BundlePair<*>>) {
        val arguments = fragment.arguments ?: Bundle()
        arguments.putAll(bundleOf(*pairs.map { it.key.name to it.value }.toTypedArray()))
        fragment.arguments = arguments
    }

    @JvmStatic
    fun A(fragment: Fragment, pair: BundlePair<*>) = A(fragment, arrayOf(pair))

    @JvmStatic
    fun A(fragment: Fragment, first: BundlePair<*>, second: BundlePair<*>) = A(fragment, arrayOf(first, second))

    /** Asks the user for the action's permissions; the fragment receives the answer. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun p(fragment: Fragment, action: PermissionAction) = fragment.requestPermissions(action.permissions, action.requestCode)

    /** Doubles each single quote, so that the text stands as a literal inside quotes in SQL. */
    @JvmStatic
    fun q(text: String?): String = text.orEmpty().replace("'", "''")
}

/** [w4_2.A] as the navigators that import it by this name call it. */
fun Fragment.withArguments(vararg pairs: BundlePair<*>) = w4_2.A(this, pairs)
