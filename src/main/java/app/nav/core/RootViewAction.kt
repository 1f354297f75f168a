package app.nav.core

import android.view.View
import effects.ViewEffect

/** An effect that works on a screen's root view. */
fun interface RootViewAction : ViewEffect {
    fun invoke(host: FragmentHost, rootView: View)
}
