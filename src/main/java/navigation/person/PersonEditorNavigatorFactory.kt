/*
 * Returns a new PersonEditorNavigator on every get call, needing no dependencies to build it.
 */
package navigation.person

import com.ralvalia.mymilwaukee.people.management.PersonEditorNavigation
import dagger.internal.Factory

object PersonEditorNavigatorFactory : Factory<PersonEditorNavigation> {

    override fun get(): PersonEditorNavigation {
        return PersonEditorNavigator()
    }
}
