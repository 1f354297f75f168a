/*
 * Dagger factory that returns a new NoteListNavigationImpl on each get call.
 */
package notes

import dagger.internal.Factory

object NoteListNavigationProvider : Factory<NoteListNavigationImpl> {
    override fun get(): NoteListNavigationImpl {
        return NoteListNavigationImpl()
    }
}
