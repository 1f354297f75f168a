@file:JvmName("FragmentNavigationFunctions")

package app.nav.core

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.ralvalia.mymilwaukee.R
import app.util4.BindingArgsFragment
import logging.Logger
import onekey.core.util.android.onDestroy

/**
 * Adds the fragment requested into this host.
 * If [popToExisting] is set, it removes any fragments in the backstack up to that
 * fragment. This is known as "Flattening the backstack".
 * Callers mark a step forward with [isForwardNavigation]; the transaction is the same.
 * The fragment goes on the back stack unless [addToBackstack] is false.
 */
fun FragmentHost.addFragment(fragment: Fragment, popToExisting: Boolean = false, @Suppress("UNUSED_PARAMETER") isForwardNavigation: Boolean = false, addToBackstack: Boolean = true) {
  // The canonical class name is both the fragment tag and the back-stack name, so one entry per
  // class can be found again. It is null for anonymous or local classes.
  val tag = fragment::class.java.canonicalName

  if (popToExisting) {
    val existing: Fragment? = screenFragmentManager.findFragmentByTag(tag)
    if (existing != null) {
      // Flags 0 pops down to that entry and keeps it, so no new fragment is added.
      existing.getParentFragmentManager().popBackStackImmediate(tag, 0)
      return
    }
  }

  // allowStateLoss lets the commit run after state is saved, but the change may be lost on
  // restore.
  screenFragmentManager.commit(allowStateLoss = true) {
    replace(R.id.fragmentContainer, fragment, tag)
    if (addToBackstack) addToBackStack(tag)
  }
}

fun FragmentHost.addFragmentWithAnimation(
  fragment: Fragment,
  animations: Pair<Int, Int>?
) {
  val tag = fragment::class.java.canonicalName

  val fragTransaction = if (animations != null) {
    screenFragmentManager
      .beginTransaction()
      .setCustomAnimations(animations.first, animations.second, 0, 0)
  } else {
    screenFragmentManager.beginTransaction()
  }

  // If a fragment with this tag exists, nothing is committed. This replace is also never added to
  // the back stack.
  if (null == screenFragmentManager.findFragmentByTag(tag)) {
    fragTransaction.replace(R.id.fragmentContainer, fragment, tag)
    fragTransaction.commitAllowingStateLoss()
  }
}

fun ChildFragmentHost.addChildFragment(fragment: BindingArgsFragment<*, *>) {
  val tag = fragment::class.java.canonicalName

  // Skips the commit when a child of this class is already present.
  if (screenChildFragmentManager.findFragmentByTag(tag) == null) {
    screenChildFragmentManager.commit(allowStateLoss = true) {
      replace(R.id.childFragmentContainer, fragment, tag)
    }
  }
}

/**
 * Shows [dialogFragment] unless an alert with the same [tag] is already active.
 * The tag is released again once the dialog is destroyed.
 */
fun <T> T.showDialogOnce(tag: String, dialogFragment: DialogHost, requestCode: Int)
        where T : FragmentHost, T : AlertsHost {
  // The tag is reserved before showing, so a repeat call cannot show a duplicate.
  if (!activeAlerts.contains(tag)) {
    activeAlerts.add(tag)
    val screenManager = screenFragmentManager
    // Showing is not attempted after state is saved. The reservation is released so a later call
    // can retry.
    if (!screenManager.isStateSaved) {
      dialogFragment.show(screenManager, tag, requestCode)
      // Releases the tag once the dialog is destroyed, which allows it to be shown again.
      dialogFragment.lifecycle.onDestroy { activeAlerts.remove(tag) }
    } else {
      activeAlerts.remove(tag)
      if (Logger.isLoggable(Log.ERROR, null)) {
        Logger.log(Log.ERROR, "Unable to show $tag -- state has been saved", null)
      }
    }
  }
}

/** [showDialogOnce] under the names that some navigators call it with; [containerId] is handed on as the request code. */
@JvmName("showDialogOnceIn")
fun FragmentHost.showDialogOnce(tag: String, fragment: DialogHost, containerId: Int) =
  showDialogOnce(tag, dialogFragment = fragment, requestCode = containerId)
