/*
 * Supplies the getting-started screen's navigation effects: launching the add flow, opening the
 * assignments screen on its searchable manufacturer list, opening person management, or viewing a
 * URL. The three activity effects are created once per instance and returned by their getters on
 * every call. Each starts its activity from the host's screenContext when invoked, whereas the
 * browser effect is a new intent wrapper built through AppUtils for each URL.
 */
package gettingstarted

import android.content.Intent
import android.net.Uri
import app.nav.core.ContextHost
import app.nav.core.NavigationEffect
import app.support.AppUtils
import app.util.bundle.BundleBuilder
import app.util.convert.ValueHelpers
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedNavigation
import com.ralvalia.mymilwaukee.people.management.PersonManagementActivity
import onekey.addflow.activity.AddFlowActivity
import onekey.inventory.assignments.AssignmentsActivity

class GettingStartedNavigationImpl : GettingStartedNavigation {

    private val addFlow = AddFlowAction()

    /**
     * The initial fragment is fixed at construction, so every invocation of this effect opens the
     * same manufacturer list.
     */
    private val manufacturers = ManufacturersAction(
        AssignmentsActivity.InitialFragment.SearchableManufacturerList
    )

    private val personManagement = PersonManagementAction()

    override fun getAddFlow(): NavigationEffect = addFlow

    override fun getManufacturers(): NavigationEffect = manufacturers

    override fun getPersonManagement(): NavigationEffect = personManagement

    override fun browser(url: String): NavigationEffect {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        return AppUtils.toIntentWrapper(this, intent)
    }

    private class AddFlowAction : NavigationEffect {

        override fun invoke(navigator: ContextHost) {
            val addFlowIntent = Intent(navigator.screenContext, AddFlowActivity::class.java)
            navigator.screenContext.startActivity(addFlowIntent)
        }
    }

    private class ManufacturersAction(
        private val list: AssignmentsActivity.InitialFragment.SearchableManufacturerList
    ) : NavigationEffect {
        override fun invoke(navigator: ContextHost) {
            val screenContext = navigator.screenContext
            val assignmentsIntent =
                Intent(navigator.screenContext, AssignmentsActivity::class.java).apply {
                    // The extra's key is derived by ValueHelpers from AssignmentsActivity's class
                    // and the InitialFragment type, and the chosen list is stored under it.
                    val bundleKey = ValueHelpers.bundleKeyOf<AssignmentsActivity.InitialFragment>(AssignmentsActivity::class)
                    putExtras(BundleBuilder.bundleOf(Pair(bundleKey.key, list)))
                }
            screenContext.startActivity(assignmentsIntent)
        }
    }

    private class PersonManagementAction : NavigationEffect {
        override fun invoke(navigator: ContextHost) {
            val intent = Intent(navigator.screenContext, PersonManagementActivity::class.java)
            navigator.screenContext.startActivity(intent)
        }
    }

}
