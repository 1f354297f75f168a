package design

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.fragment.app.FragmentManager

/** The fragment manager of the fragment that hosts a composition. */
val LocalFragmentManager = staticCompositionLocalOf<FragmentManager> { error("no FragmentManager provided") }
