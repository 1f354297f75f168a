/*
 * Supplies the navigation effects for the nearby tool list flow, and keeps no state between calls.
 * Each property or method returns an effect object that a fragment host runs later. Adding an item
 * and claiming ownership both lead to fragments that receive a result marker plus parameters as
 * bundle arguments. Opening a URL wraps a view intent.
 */
package app.nearby

import actions.NavAction
import app.support.AppUtils
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.addflow.add.item.AddItemParams
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.addflow.nearby.AddNearbyToolListNavigation
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.FragmentNavigationKt
import app.nav.core.ClearScreenStackAction
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.TwoKeyBundle

/**
 * This class provides navigation implementations
 */
internal class NearbyNavigationImpl : AddNearbyToolListNavigation {

    /**
     * Each read builds a new effect, so callers never share one instance.
     */
    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * Position and the optional item id map are packed with NavAction.FINISH into an ItemId, which
     * AddItemAction then passes to the fragment.
     */
    override fun addItem(position: Int, itemId: Map<String, String>?): AddItemAction =
        AddItemAction(
            AddItemParams.ItemId(
                NavAction.FINISH,
                position,
                itemId
            )
        )

    /**
     * Pairs the BriveVex result marker with the claim-ownership params so the shown dialog
     * receives both.
     */
    override fun briveVex(params: ClaimOwnershipParams): AltFragmentEffect {
        return BriveVexAction(
            AddNearbyToolListNavigation.AddNearbyToolListResults.BriveVex,
            params
        )
    }

    override fun openUrl(urlString: String):
        IntentNavigationEffect {
        // The intent only names the action and the URI, so the system picks which app handles the
        // view.
        val importInstructionIntent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
        return AppUtils.toIntentWrapper(this, importInstructionIntent)
    }

    /**
     * Holds params as a plain Parcelable so it can go straight into the fragment's bundle.
     */
    private class BriveVexAction(
        private val ownership: AddNearbyToolListNavigation.AddNearbyToolListResults.BriveVex,
        private val params: Parcelable
    ) : AltFragmentEffect
    {
        override fun invoke(host: FragmentHost) {
            val fragment =
                host.supportFragmentManager.fragmentFactory.instantiate(
                    ClaimOwnershipFragment::class.java.classLoader!!,
                    ClaimOwnershipFragment::class.java.name
                ) as ClaimOwnershipFragment
            // The default key factory derives both argument keys from the fragment, so the marker
            // and params sit under the keys that fragment expects.
            fragment.withArguments(
                    BundlePair(TwoKeyBundle.BundleKeyFactory.createDefaultKey1(fragment), ownership),
                    BundlePair(TwoKeyBundle.BundleKeyFactory.createDefaultKey2(fragment), params)
            )
            // The tag joins the fragment class name with the string forms of the marker and
            // params, so different params produce different tags; android.R.id.content is the
            // activity's root content container.
            FragmentNavigationKt.showDialogOnce(
                host,
                ClaimOwnershipFragment::class.java.name + ownership + params,
                fragment,
                android.R.id.content
            )
        }
    }
}
