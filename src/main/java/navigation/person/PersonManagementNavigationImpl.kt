/*
 * Supplies the person-management navigation effects: a searchable division list added as a
 * fragment, this app's system settings page, and EULA and member-role dialogs. Each launcher
 * creates its fragment through the host FragmentManager's fragment factory, attaches arguments
 * under keys the fragment defines, then adds or shows it. Dialogs go through showDialogOnce with a
 * tag made of the fragment class name plus the launcher's arguments, so each argument value gets
 * its own tag. The division launcher and settings intent are built once per instance and reused,
 * while eula and memberRole create a new launcher on every call.
 */
package navigation.person

import android.content.Context
import android.content.Intent
import android.provider.Settings
import app.nav.core.AltFragmentEffect
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.IntentNavigationEffect
import app.nav.core.NavigationEffect
import app.nav.core.TwoKeyBundle
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import app.nav.core.showDialogOnce
import appinfo.packageUri
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation.PersonManagementResults
import division.DivisionListFragment
import eula.EulaFragment
import intents.toIntentWrapper
import memberrole.MemberRoleFragment
import onekey.base.searchable.SearchableParams

class PersonManagementNavigationImpl(context: Context) : PersonManagementNavigation {

    /**
     * One launcher with no state, returned by every read of searchableDivision.
     */
    private val searchableDivisionNavigation = SearchableDivisionLauncher()
    /**
     * Built once at construction from the context's package URI, which opens this app's details
     * page in system settings; the context is used only here.
     */
    private val appSettingsNavigation: IntentNavigationEffect =
        toIntentWrapper(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                packageUri(context)
            )
        )

    override val searchableDivision: FragmentEffect
        get() = searchableDivisionNavigation

    override val appSettings: NavigationEffect
        get() = appSettingsNavigation

    override fun eula(documentPath: String): AltFragmentEffect = EulaLauncher(documentPath)

    override fun memberRole(roleId: Long): AltFragmentEffect =
        MemberRoleLauncher(PersonManagementResults.AssignedRoleResult, roleId)

    private class SearchableDivisionLauncher : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            // The division list's arguments carry the DivisionIdResult key from the
            // person-management results.
            val args = SearchableParams(PersonManagementResults.DivisionIdResult)
            // Going through the manager's fragment factory rather than a constructor lets a
            // factory set on that manager build the fragment.
            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = DivisionListFragment::class.java.classLoader
            val fragment = fragmentFactory.instantiate(
                classLoader,
                DivisionListFragment::class.java.name
            ) as DivisionListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, args))
            host.addFragment(fragment, true)
        }
    }

    private class EulaLauncher(private val documentPath: String) : AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = EulaFragment::class.java.classLoader
            val fragment = fragmentFactory.instantiate(
                classLoader,
                EulaFragment::class.java.name
            ) as EulaFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, documentPath))
            // The tag is the class name with the path appended directly, so each document path
            // gets a different tag, and a repeat request for the same path reuses the same one.
            host.showDialogOnce(
                "${EulaFragment::class.java.name}$documentPath",
                fragment,
                android.R.id.content
            )
        }
    }

    private class MemberRoleLauncher(
        private val result: PersonManagementResults.AssignedRoleResult,
        private val roleId: Long
    ) : AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = MemberRoleFragment::class.java.classLoader
            val fragment = fragmentFactory.instantiate(
                classLoader,
                MemberRoleFragment::class.java.name
            ) as MemberRoleFragment
            // The result key and the role id go under two keys that TwoKeyBundle's key factory
            // derives from this fragment.
            fragment.withArguments(
                BundlePair(TwoKeyBundle.BundleKeyFactory.resultKey(fragment), result),
                BundlePair(TwoKeyBundle.BundleKeyFactory.idKey(fragment), roleId)
            )
            // The tag joins the class name, the result's string form and the role id; for example,
            // role id 42 gives the class name, then the result text, then "42".
            host.showDialogOnce(
                "${MemberRoleFragment::class.java.name}$result$roleId",
                fragment,
                android.R.id.content
            )
        }
    }


}
