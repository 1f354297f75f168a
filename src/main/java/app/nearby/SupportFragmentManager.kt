package app.nearby

import androidx.fragment.app.FragmentManager
import app.nav.core.FragmentHost

/** The host's fragment manager, under the name that the nearby list's navigation reads. */
internal val FragmentHost.supportFragmentManager: FragmentManager get() = screenFragmentManager
