/*
 * Navigation for person screens. Editing adds an EditPersonFragment built from the params, and
 * person management adds a PersonManagementFragment created by the host's fragment factory; both
 * are added as forward navigation.
 */
package person.management.nav

import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonNavigation
import com.ralvalia.mymilwaukee.people.management.EditPersonFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementFragment
import com.ralvalia.mymilwaukee.people.management.PersonManagementParams

class PersonNavigation(
    private val factory: EditPersonFragment.Factory
) : SearchablePersonNavigation {

    /**
     * Returns a new effect on every call, and the fragment is built from the captured params only
     * when the effect runs.
     */
    override fun editPerson(params: PersonManagementParams.EditPerson): FragmentEffect =
        FragmentEffect { t ->
            t.addFragment(
                fragment = factory.create(params),
                isForwardNavigation = true,
            )
        }

    /**
     * One shared action serves every personManagement read, since it holds no state.
     */
    private val personManagementAction = PersonManagementAction()

    override val personManagement: FragmentEffect get() = personManagementAction

    class PersonManagementAction : FragmentEffect {
        override fun invoke(t: FragmentHost) {
            val classLoader = PersonManagementFragment::class.java.classLoader
            // The cast throws if the host's factory yields a different type.
            t.addFragment(
                fragment = t.fragmentFactory.instantiate(
                    classLoader,
                    PersonManagementFragment::class.java.name,
                ) as PersonManagementFragment,
                isForwardNavigation = true,
            )
        }
    }
}
