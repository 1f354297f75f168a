/*
 * An effect that shows ClaimOwnershipFragment as a dialog over the activity content. The fragment
 * is created through the host's fragment factory and receives the result key and claim params as
 * two bundle arguments. It is used when a tag id has neither the ownership-id format nor the ATI
 * flag.
 */
package app.addflow.nav

import android.os.Parcelable
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import app.nav.core.AltFragmentEffect
import navcore.BundleArg
import navcore.DialogArgs
import app.nav.core.FragmentHost
import navcore.showDialogOnce
import onekey.addflow.claimownership.ClaimOwnershipFragment
import onekey.addflow.claimownership.ClaimOwnershipParams

class ShowBriveVexAction(
    private val resultKey: Parcelable,
    private val claimParams: ClaimOwnershipParams
) : AltFragmentEffect {
    override fun invoke(host: FragmentHost) {
        val fragmentFactory = host.fragmentFactory
        // The fragment class's own class loader, together with its class name, is what the
        // factory's instantiate call takes to create the instance.
        val classLoader = ClaimOwnershipFragment::class.java.classLoader
        val dialogFragment =
            fragmentFactory.instantiate(classLoader, ClaimOwnershipFragment::class.java.name) as ClaimOwnershipFragment
        // The argument keys come from DialogArgs, derived from the fragment instance, so the
        // fragment can read the arguments back under the same keys.
        dialogFragment.withArguments(
            BundleArg(DialogArgs.Keys.firstKey(dialogFragment), resultKey),
            BundleArg(DialogArgs.Keys.secondKey(dialogFragment), claimParams)
        )
        // The tag joins the class name with the string forms of resultKey and claimParams. Two
        // calls whose values print the same therefore share one tag.
        host.showDialogOnce(
            ClaimOwnershipFragment::class.java.name + resultKey + claimParams,
            dialogFragment,
            android.R.id.content
        )
    }
}
