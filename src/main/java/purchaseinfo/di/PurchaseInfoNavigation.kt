package purchaseinfo.di

import android.content.Context
import android.content.Intent
import android.provider.Settings
import appinfo.appDetailsUri
import com.fendetia.feature.item.detail.purchaseinformation.purchaseinfoimageview.PurchaseInfoImageViewParams
import onekey.images.view.ImagesViewFragment
import intents.wrap
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import navigation.showDialogOnce
import purchasedetails.PurchaseInfoImageFragment
import app.purchase.details.PurchaseInfoNavigator

/**
 * Implements [PurchaseInfoNavigator] to handle navigation for the purchase information feature.
 *
 * @param context The application context, used for creating navigation effects like opening settings.
 * @param titleBarFactory Factory for creating the image viewer fragment with a title bar.
 * @param purchaseInfoImageViewFactory Factory for creating the fragment that displays a purchase info image.
 */
class PurchaseInfoNavigation(
    context: Context,
    private val titleBarFactory: ImagesViewFragment.Factory,
    val purchaseInfoImageViewFactory: PurchaseInfoImageFragment.Factory,
) : PurchaseInfoNavigator {

    /**
     * Wraps the Intent that opens the app's settings once, when the navigation is created.
     */
    private val appSettingsIntent: IntentNavigationEffect =
        wrap(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, context.appDetailsUri()))

    /**
     * Opens the app's settings screen where the user can manage permissions.
     *
     * @return An [IntentNavigationEffect] to launch the app settings.
     */
    override val appSettings: NavigationEffect get() = appSettingsIntent

    /**
     * Finishes the current hosting Activity.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()

    /**
     * Pops the top fragment from the back stack.
     */
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    /**
     * Creates a navigation effect to display a purchase info image using [PurchaseInfoImageViewParams].
     */
    override fun buildImageView(params: PurchaseInfoImageViewParams) = PurchaseInfoImageViewAction(this, params)

    /**
     * Creates a navigation effect that shows the images view fragment as a dialog.
     */
    override fun createDialog(title: String, titleBarString: String): AltFragmentEffect = object : AltFragmentEffect {
        // title and titleBarString are captured when createDialog is called. The fragment is built
        // from them on each invoke.
        override fun invoke(t: FragmentHost) {
            val fragment = titleBarFactory.create(title, titleBarString)
            // The tag is the ImagesViewFragment class name, so it stays separate from the
            // PurchaseInfoImageFragment dialog tag.
            t.showDialogOnce(ImagesViewFragment::class.java.name, fragment, android.R.id.content)
        }
    }
}
