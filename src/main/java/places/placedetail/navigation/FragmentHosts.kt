package places.placedetail.navigation

import androidx.fragment.app.FragmentManager
import app.nav.core.FragmentHost

/** The host's fragment manager, under the name that the place detail's navigator reads. */
internal val FragmentHost.fragmentManager: FragmentManager get() = screenFragmentManager
