/*
 * Supplies navigation effects for editing a person. One opens the system app-details settings
 * screen for this app. The other pushes a division search fragment whose picked division comes
 * back as a division id result. Both effects are built once when the navigator is constructed and
 * reused on every use.
 */
package navigation.person

import android.content.Context
import android.content.Intent
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.people.management.EditPersonNavigation
import com.ralvalia.mymilwaukee.people.management.PersonManagementNavigation
import division.DivisionListFragment
import effects.intentEffect
import onekey.base.searchable.SearchableParams
import utils.packageUri

class EditPersonNavigator(context: Context): EditPersonNavigation {

    /**
     * The intent is built eagerly from the constructor context; the action string is Android's
     * standard app details settings action, and context.packageUri supplies the data URI.
     */
    override val appSettings: NavigationEffect =
        intentEffect(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", context.packageUri))

    /**
     * Opens the division search, which reports the picked division as a division id result.
     */
    private class SearchableDivisionAction : FragmentEffect {

        override fun invoke(t: FragmentHost) {
            val divisionParams = SearchableParams(
                PersonManagementNavigation.PersonManagementResults.DivisionIdResult
            )
            // Instantiated through the host's fragment factory and cast; a different returned type
            // throws ClassCastException.
            val fragment = t.fragmentFactory.instantiate(
                DivisionListFragment::class.java.classLoader,
                DivisionListFragment::class.java.name
            ) as DivisionListFragment
            // The search params go into the bundle under the fragment's BUNDLE_KEY before the
            // fragment is added.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, divisionParams))
            // Added to the back stack, so back navigation removes the search again.
            t.addFragment(fragment, addToBackstack = true)
        }
    }

    /**
     * One shared instance; the action holds no fields, so every invocation behaves the same.
     */
    override val searchableDivision: FragmentEffect = SearchableDivisionAction()
}
