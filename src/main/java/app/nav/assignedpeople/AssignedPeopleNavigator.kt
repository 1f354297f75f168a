/*
 * Turns each destination reachable from the assigned-people screen into a FragmentEffect, an
 * object that does nothing until it is invoked with a FragmentHost, at which point it builds the
 * target fragment and adds it to the host with a back-stack entry. Editing a person uses the
 * injected EditPersonFragment.Factory. The other screens are created through the host's
 * fragmentFactory from a class loader and class name, then cast to the expected type. The
 * assign-existing and person-management effects carry no data, so each is created once per
 * navigator and reused. The edit and remove-confirmation effects carry arguments, so a new one is
 * built on every call.
 */
package app.nav.assignedpeople

import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import navigation.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams
import com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleNavigation
import onekey.places.removeperson.RemovePersonConfirmationParams
import onekey.places.removeperson.RemovePersonFragment
import placedetail.AssignExistingPeopleFragment

class AssignedPeopleNavigator(
    private val editPersonFactory: EditPersonFragment.Factory
) : AssignedPeopleNavigation {
    /**
     * A new anonymous effect is returned on each call, and the factory's create runs only when the
     * effect is invoked, using the params captured here.
     */
    override fun editPerson(params: PersonManagementParams.EditPerson): FragmentEffect = object : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            t.addFragment(
                fragment = editPersonFactory.create(params),
                addToBackStack = true
            )
        }
    }

    /**
     * Kept in a field so every read of assignExistingPeople returns this same instance instead of
     * allocating one per access.
     */
    private val assignExistingPeopleAction = AssignExistingPeopleAction()
    override val assignExistingPeople: FragmentEffect
        get() = assignExistingPeopleAction

    private val personManagementAction = PersonManagementAction()
    override val personManagement: FragmentEffect
        get() = personManagementAction

    override fun removePersonConfirmation(
        personId: Int,
        parentKitId: Int,
        teamId: Int
    ): FragmentEffect = RemovePersonConfirmationAction(personId, parentKitId, teamId)

    /**
     * Creating the fragment through the host's fragmentFactory lets that factory supply its
     * dependencies. The !! fails if the class has no class loader, and the cast throws
     * ClassCastException if the factory returns another type.
     */
    class AssignExistingPeopleAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            t.addFragment(
                fragment = t.fragmentFactory.instantiate(
                    AssignExistingPeopleFragment::class.java.classLoader!!,
                    AssignExistingPeopleFragment::class.java.name
                ) as AssignExistingPeopleFragment,
                addToBackStack = true
            )
        }
    }

    class PersonManagementAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            t.addFragment(
                fragment = t.fragmentFactory.instantiate(
                    PersonManagementFragment::class.java.classLoader!!,
                    PersonManagementFragment::class.java.name
                ) as PersonManagementFragment,
                addToBackStack = true
            )
        }
    }

    /**
     * Holds the three ids until invoke, so the confirmation fragment receives them as its
     * arguments.
     */
    class RemovePersonConfirmationAction(
        private val personId: Int,
        private val parentKitId: Int,
        private val teamId: Int
    ) : FragmentEffect {

        override fun invoke(t: FragmentHost) {
            // The ids travel to the fragment together with the RemovePersonResult value in a
            // single params object.
            val param = RemovePersonConfirmationParams(
                personId,
                parentKitId,
                teamId,
                AssignedPeopleNavigation.AssignedPeopleResults.RemovePersonResult
            )

            val fragment = t.fragmentFactory.instantiate(
                RemovePersonFragment::class.java.classLoader!!,
                RemovePersonFragment::class.java.name
            ) as RemovePersonFragment
            // Arguments are set before the fragment is added. The key is read from the fragment
            // instance's own BUNDLE_KEY, so the writer and the fragment use the same key.
            fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, param))

            t.addFragment(fragment, addToBackStack = true)
        }
    }
}
