/*
 * Shows the claim ownership screen as a dialog over the activity's content view. The claim tool
 * result and the ownership params go into its arguments, under keys derived from the fragment
 * itself.
 */
package navigation.connected

import fragments.FragmentFactories
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FragmentHost
import app.nav.core.TwoKeyBundle
import app.nav.core.showDialogOnce
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelNavigation

class ClaimToolNavigationAction(
    val result: EvnoRelNavigation.Results.ClaimToolResult,
    val params: ClaimOwnershipParams
) : AltFragmentEffect {

    override fun invoke(host: FragmentHost) {
        val fragment = FragmentInstantiator.instantiate(
            ClaimOwnershipFragment::class.java,
            ClaimOwnershipFragment::class.java.classLoader,
            FragmentFactories.getFragmentFactory(host, "t", "getFragmentFactory(...)"),
            ClaimOwnershipFragment::class.java.classLoader,
            "instantiate(...)"
        ) as ClaimOwnershipFragment
        // Attaches the result and the params as the fragment's arguments
        fragment.withArguments(
                BundlePair(TwoKeyBundle.BundleKeyFactory.createKey1(fragment), result),
                BundlePair(TwoKeyBundle.BundleKeyFactory.createKey2(fragment), params)
        )
        // The tag joins the fragment class name with the string forms of result and params.
        // Repeated calls with equal values therefore produce the same tag, while differing params
        // produce distinct tags, and that tag is what showDialogOnce receives.
        showDialogOnce(
            host,
            "${ClaimOwnershipFragment::class.java.name}$result$params",
            fragment,
            android.R.id.content
        )
    }
}
