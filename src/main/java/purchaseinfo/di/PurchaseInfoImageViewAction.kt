package purchaseinfo.di

import com.fendetia.feature.item.detail.purchaseinformation.purchaseinfoimageview.PurchaseInfoImageViewParams
import app.nav.core.AltFragmentEffect
import app.nav.core.FragmentHost
import navigation.showDialogOnce
import purchasedetails.PurchaseInfoImageFragment

/**
 * An action that creates and displays a `PurchaseInfoImageFragment` in a dialog.
 *
 * @param navigation The navigation that holds the factory for the image fragment.
 * @param params The parameters required to display the purchase information image.
 */
class PurchaseInfoImageViewAction(
    private val navigation: PurchaseInfoNavigation,
    private val params: PurchaseInfoImageViewParams,
) : AltFragmentEffect {
    /**
     * A new fragment is built on every invoke, before showDialogOnce runs.
     */
    override fun invoke(t: FragmentHost) {
        val fragment = navigation.purchaseInfoImageViewFactory.create(params)
        // The fragment class name is the dialog tag, and android.R.id.content is the activity's
        // root view.
        t.showDialogOnce(PurchaseInfoImageFragment::class.java.name, fragment, android.R.id.content)
    }
}
