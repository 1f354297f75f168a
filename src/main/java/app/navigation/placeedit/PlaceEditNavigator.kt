/*
 * Navigation commands for the place-edit screen. finish and pop build new objects on each read,
 * and searchableDivisionList always returns the single OpenDivisionSearchAction created with the
 * navigator. That action creates a DivisionListFragment through the host's fragment factory. It
 * attaches SearchableParams for the division id result under the fragment's bundle key, then
 * replaces the current fragment in the host.
 */
package app.navigation.placeedit

import androidx.fragment.app.FragmentFactory
import app.nav.core.FragmentHost
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import divisionlist.DivisionListFragment
import fragmenthost.FragmentHosts
import brivenex.FragmentInstantiator
import navigation.Finish
import navigation.FinishCommand
import navigation.NavArg
import navigation.NavigationCommand
import navigation.Navigator
import navigation.NavigatorActions
import navigation.Pop
import onekey.base.searchable.SearchableParams
import onekey.places.edit.PlaceEditNavigation
import app.util4.BindingArgsFragment

class PlaceEditNavigator : PlaceEditNavigation {
    val searchDivisionAction = OpenDivisionSearchAction()
    override val finish: FinishCommand
        get() = Finish()
    override val pop: NavigationCommand
        get() = Pop()
    override val searchableDivisionList: NavigationCommand
        get() = searchDivisionAction

    class OpenDivisionSearchAction : NavigationCommand {
        /**
         * Unlike the edit-kit search action, invoke takes a FragmentHost directly, so no cast of
         * the argument is needed.
         */
        override fun invoke(t: FragmentHost) {
            val params = SearchableParams(PlaceEditNavigation.PlaceEditResults.DivisionIdResult)
            val fragmentClass = DivisionListFragment::class.java
            val fragmentFactory: FragmentFactory = FragmentHosts.fragmentFactory(t, "getFragmentFactory(...)")
            val classLoader = DivisionListFragment::class.java.classLoader
            // The cast throws ClassCastException if instantiate returns anything other than a
            // DivisionListFragment.
            val fragment: DivisionListFragment = FragmentInstantiator.instantiate(
                fragmentClass,
                classLoader,
                fragmentFactory,
                classLoader,
                "instantiate(...)",
            ) as DivisionListFragment
            // Hands the search parameters to the fragment under its bundle key
            fragment.withArguments(NavArg(fragment.BUNDLE_KEY, params))
            // The arguments are attached before replaceFragment, so the fragment already carries
            // the search parameters when it is placed.
            NavigatorActions.replaceFragment(t, fragment, true)
        }

    }
}
