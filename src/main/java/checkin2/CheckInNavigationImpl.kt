/*
 * Implements event check-in navigation. buildCheckIn wraps an event in a fragment effect, while
 * errorDialogBuilder is a CheckInAction that restarts MainActivity in a cleared task with
 * MainActivityViewModelParams(null).
 */
package checkin2

import android.content.Intent
import app.nav.core.ClearScreenStackAction
import app.nav.core.ContextHost
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.util.convert.ValueHelpers
import bundle.BundleBuilder
import checkin.EventCheckInComponent
import onekey.data.routing.IntentClassification
import onekey.main.legacy.MainActivity
import onekey.main.legacy.MainActivityViewModelParams
import pairs.Pair

class CheckInNavigationImpl : EventCheckInComponent {

    class CheckInAction(
        private val params: MainActivityViewModelParams
    ) : NavigationEffect {
        override fun invoke(from: ContextHost) {
            from as ContextHost
            val context = from.screenContext

            // The params are stored as an extra under the key that ValueHelpers.screenKey derives
            // for MainActivity.
            val intent = Intent(from.screenContext, MainActivity::class.java).apply {
                val screenKey = ValueHelpers.screenKey(MainActivity::class)
                this.putExtras(BundleBuilder.buildBundle(Pair(screenKey.key, params)))
                // NEW_TASK together with CLEAR_TASK removes the existing task before MainActivity
                // starts, so it becomes the task's root and back does not return to earlier
                // screens.
                addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            }

            context.startActivity(intent)
        }
    }

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    /**
     * Built once with null params and reused on each invoke.
     */
    override val errorDialogBuilder: CheckInAction =
        CheckInAction(MainActivityViewModelParams(null))

    override fun buildCheckIn(eventCheckIn: IntentClassification.EventCheckIn): EventCheckInInvoker {
        return EventCheckInInvoker(eventCheckIn)
    }

}
