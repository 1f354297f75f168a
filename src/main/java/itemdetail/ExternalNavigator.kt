/*
 * Implements RepairHost by returning navigation effects (activity-for-result, intent, fragment and
 * dialog effects) that a host runs later. openLink is the exception: it starts a browser activity
 * right away. The camera and gallery effects carry request codes 8 and 9, so a result handler can
 * tell them apart. Each property getter builds a new effect on every read.
 */
package itemdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.StartActivityForResultEffect
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import app.support.AppUtils
import onekey.images.view.ImagesViewFragment
import logging.Logger2
import onekey.base.photos.CameraActivity
import repair.order.RepairHost
import screens.ScreenFactories
import java.util.Locale

class ExternalNavigator(
    private val screenFactory: ScreenFactories.Factory,
    private val context: Context,
    private val dialogFactory: ImagesViewFragment.Factory
) : RepairHost {

    /**
     * Launches CameraActivity under request code 8; history uses 9 for the gallery pick.
     */
    override val actionLog: StartActivityForResultEffect
        get() = StartActivityForResultEffect(
                    Intent(context, CameraActivity::class.java),
                    8
            )

    override fun openLink(context: Context, baseUrl: String, itemId: String) {
        // Custom Tabs view intent: empty session, instant apps on, default colour scheme, default share state
        val intent = Intent(Intent.ACTION_VIEW)
        // A freshly built Intent has no extras, so this branch always runs and stores the session
        // key with a null binder.
        if (!intent.hasExtra("android.support.customtabs.extra.SESSION")) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        // Only the language code is used, for example "en" for an English locale; the country is
        // dropped.
        val localeSuffix = Locale.getDefault().language
        // With itemId 42 and an English locale, the base gains a path segment 42 and the query
        // lang=en&utm_source=exampleapp&utm_medium=service_pathway&utm_content=mobile_android&utm_term=42,
        // so the id appears twice.
        val uri = Uri.parse(baseUrl).buildUpon()
            .appendPath(itemId)
            .appendQueryParameter(
                "lang",
                localeSuffix
            )
            .appendQueryParameter("utm_source", "exampleapp")
            .appendQueryParameter("utm_medium", "service_pathway")
            .appendQueryParameter("utm_content", "mobile_android")
            .appendQueryParameter("utm_term", itemId)
            .build()
        // The full URI, tracking parameters included, is logged only when level 4 is loggable.
        if (Logger2.isLoggable(4, null)) {
            Logger2.log(4, "DEBUGSTUFF: $uri", null)
        }
        intent.data = uri
        // The context parameter shadows the constructor's context, so the caller's context starts
        // the activity.
        context.startActivity(intent, null)
    }

    /**
     * Only wraps a plain view intent for the URL; nothing is started until the effect is run.
     */
    override fun findContact(url: String?): IntentNavigationEffect =
        AppUtils.toIntentWrapper(this, Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * The dialog fragment is created only when the effect runs, tagged with the ImagesViewFragment
     * class name and placed in android.R.id.content.
     */
    override fun lookupService(path: String?, titleBarString: String): AltFragmentEffect = AltFragmentEffect { fragmentHost ->
        val fragment = dialogFactory.create(path, titleBarString)
        fragmentHost.showDialogOnce(
            ImagesViewFragment::class.java.name,
            fragment,
            android.R.id.content
        )
    }

    override fun navigateTo(index: Int): FragmentEffect = FragmentEffect { it.addFragment(screenFactory.create(index), true) }

    override val history: StartActivityForResultEffect
        get() = StartActivityForResultEffect(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setDataAndType(
                null,
                "image/*"
            ),
            9
        )
}
