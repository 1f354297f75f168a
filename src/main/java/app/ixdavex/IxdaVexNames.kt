package app.ixdavex

import androidx.fragment.app.FragmentManager
import app.nav.core.FragmentHost

/** The host's fragment manager, under the name that the tool management's navigation reads. */
internal val FragmentHost.fragmentManager: FragmentManager get() = screenFragmentManager
