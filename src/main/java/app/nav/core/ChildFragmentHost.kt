package app.nav.core

import androidx.fragment.app.FragmentManager

/**
 * A way to use the child fragment manager from a fragment
 * This child fragment manager can only be used once the host has been attached to a FragmentManager
 * (ex: onResume or later)
 */
interface ChildFragmentHost : FragmentHost {
  /**
   * Used by addChildFragment, which replaces content in R.id.childFragmentContainer.
   */
  val screenChildFragmentManager: FragmentManager
}
