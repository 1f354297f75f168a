package app.ixdavex.navigation

import android.os.Parcelable
import app.nav.core.BundleKey
import app.nav.core.DialogHost
import app.nav.core.FragmentHost
import claim.ClaimOwnershipResult
import kotlinx.parcelize.Parcelize
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.base.ui.navigation.results.ResultKeyGroup

/** The keys under which the baseline tool management's screens hand their results back. */
abstract class BaselineIxdaVexResults<T>(id: String) : ResultKeyGroup<T>(id) {
    @Parcelize
    data object BriveVex : BaselineIxdaVexResults<ClaimOwnershipResult>("baseline tool management claim ownership")
}

/** The claim's result key and params key, as the navigator names them. */
internal val ClaimOwnershipFragment.key1: BundleKey<Parcelable> get() = BUNDLE_KEY_1
internal val ClaimOwnershipFragment.key2: BundleKey<Parcelable> get() = BUNDLE_KEY_2

/** [app.nav.core.showDialogOnce] with the container named as the navigator names it. */
internal fun FragmentHost.showDialogOnce(tag: String, fragment: DialogHost, containerViewId: Int) =
    app.nav.core.FragmentNavigationKt.showDialogOnce(this, tag, fragment, containerViewId)
