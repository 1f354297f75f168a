/*
 * Single-instance Dagger factory that returns a new NoteAddEditNavigator on each get().
 */
package notes2

import dagger.internal.Factory

object NoteAddEditNavigatorFactory : Factory<NoteAddEditNavigator> {
    override fun get(): NoteAddEditNavigator {
        return NoteAddEditNavigator()
    }
}
