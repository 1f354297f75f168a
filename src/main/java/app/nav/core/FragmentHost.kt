package app.nav.core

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
}
