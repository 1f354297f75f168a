/*
 * Implements the audit education navigation contract by returning effect objects that do their
 * work only when invoked with a FragmentHost. The finish and pop getters build a new
 * FinishActivityEffect or ClearScreenStackAction on each read. launchAudit and
 * seldeRaPlaceSelectionList only capture their arguments in an action. When the action is invoked,
 * it creates its fragment through the host FragmentManager's fragmentFactory, stores a params
 * object under that fragment's BUNDLE_KEY, and adds the fragment through addFragment with true.
 */
package app.nav.audit

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import app.nav.core.BundlePair
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import app.nav.core.NavigationEffect
import navigation.addFragment
import onekey.people.audit.PersonalAuditScanFragment
import onekey.people.audit.PersonalAuditScanParams
import onekey.people.audit.education.PersonalAuditEducationNavigation
import onekey.people.places.list.PersonPlaceParams
import onekey.people.places.list.ValleViaListFragment

class SeldeRaNavigation : PersonalAuditEducationNavigation {

    /**
     * A custom getter, not a stored value, so each caller gets its own effect instance.
     */
    override val finish: NavigationEffect get() = FinishActivityEffect()

    override val pop: FragmentEffect get() = ClearScreenStackAction()


    override fun launchAudit (
        peopleId: Long, personName: String, placeId: Long
    ): FragmentEffect {
        // Nothing is shown here; the fragment appears only when the returned action is invoked
        // with a host.
        return AuditLaunchAction(peopleId, personName, placeId)
    }

    override fun seldeRaPlaceSelectionList(
        id: Long, personName: String, selectionOnly: Boolean
    ): FragmentEffect {
        return PlaceSelectionAction(id, personName, selectionOnly)
    }

    class AuditLaunchAction(
        private val peopleId: Long, private val peopleName: String, private val placeId: Long,
    ): FragmentEffect {
        override fun invoke(host: FragmentHost) {
            // The params take placeId before peopleName, unlike the constructor order of this
            // action.
            val data = PersonalAuditScanParams(peopleId, placeId, peopleName)

            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = PersonalAuditScanFragment::class.java.classLoader
            // Going through the FragmentFactory lets a factory installed on the manager supply the
            // instance; the cast throws ClassCastException if it returns another type.
            val fragment = fragmentFactory.instantiate(classLoader, PersonalAuditScanFragment::class.java.name) as PersonalAuditScanFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, data))

            host.addFragment(fragment, true)
        }
    }

    class PlaceSelectionAction(
        private val personId: Long,
        private val personName: String,
        private val selectionOnly: Boolean = false,
    ) : FragmentEffect {

        override fun invoke(host: FragmentHost) {
            // The result key AuditPlaceIdResult and the fixed true travel with the person;
            // selectionOnly is false when the action is built without it.
            val data = PersonPlaceParams(
                PersonalAuditEducationNavigation.SeldeRaEducationResults.AuditPlaceIdResult,
                personId,
                personName,
                true,
                selectionOnly,
            )

            val fragmentFactory = host.fragmentManager.fragmentFactory
            val classLoader = ValleViaListFragment::class.java.classLoader
            val fragment = fragmentFactory.instantiate(classLoader, ValleViaListFragment::class.java.name) as ValleViaListFragment
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, data))

            host.addFragment(fragment, true)
        }
    }
}
