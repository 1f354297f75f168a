/*
 * Supplies the feedback screen's navigation effects: popping the screen stack, finishing the
 * activity, opening a URL in an external viewer, and showing the feedback fragment as a dialog
 * over the activity content. The feedback effect is built once per FeedbackNavigation with
 * FeedbackParams.AppFeedback and returned on every request. Pop and finish create a new effect on
 * each access.
 */
package feedback2

import android.content.Intent
import android.net.Uri
import app.nav.core.AltFragmentEffect
import app.nav.core.AppNavigationWrapper
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.showDialogOnce
import app.support.AppUtils
import brivenex.FragmentInstantiator
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import feedbackscreen.FeedbackFragment
import onekey.settings.feedback.FeedbackParams
import settingsnavigation.FeedbackDestination

class FeedbackNavigation : FeedbackDestination {

    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    override fun browser(url: String): AppNavigationWrapper<Unit> {
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url)).apply {
            // NO_HISTORY keeps the viewer out of the history stack once the user leaves it, and
            // MULTIPLE_TASK with NEW_DOCUMENT opens it as a separate task.
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        }
        return AppUtils.toIntentWrapper(this, intent)
    }

    class FeedbackAction(
        private val feedback: FeedbackParams.AppFeedback
    ) : AltFragmentEffect {
        override fun invoke(navigator: FragmentHost) {
            val fragmentFactory = navigator.fragmentFactory
            val classLoader = FeedbackFragment::class.java.classLoader
            val fragmentInstance = FragmentInstantiator.instantiate(
                FeedbackFragment::class.java, classLoader, fragmentFactory, classLoader, "instantiate(...)"
            ) as FeedbackFragment
            // The feedback value is stored under the fragment's BUNDLE_KEY before the fragment is
            // handed to the host.
            fragmentInstance.withArguments(BundlePair(fragmentInstance.BUNDLE_KEY, feedback))
            // The dialog tag joins the fragment class name with the feedback value's string form,
            // and android.R.id.content places it over the whole activity content.
            navigator.showDialogOnce(
                FeedbackFragment::class.java.name + feedback,
                fragmentInstance,
                android.R.id.content
            )
        }
    }

    private val feedbackAction = FeedbackAction(FeedbackParams.AppFeedback)

    override fun getFeedbackAction(): FeedbackAction = feedbackAction
}
