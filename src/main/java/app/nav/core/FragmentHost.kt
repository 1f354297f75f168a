package app.nav.core

import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager

/**
 * A Fragment or an Activity can implement FragmentHost to gain the ability to
 * have their Effects executed with a FragmentManager.
 */
interface FragmentHost : AlertsHost {
  /**
   * Target of addFragment and addFragmentWithAnimation, which both replace R.id.fragmentContainer.
   */
  val screenFragmentManager: FragmentManager

  /** What builds the host's screens: the fragment manager's factory, the one that restores them too. */
  val fragmentFactory: FragmentFactory get() = screenFragmentManager.fragmentFactory
}

/** The host's fragment manager, under the name that the people navigators read. */
val FragmentHost.fragmentManager: FragmentManager get() = screenFragmentManager
