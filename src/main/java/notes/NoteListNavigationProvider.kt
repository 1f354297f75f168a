package notes

import G9.d_2

object NoteListNavigationProvider : d_2<NoteListNavigationImpl> {
    /**
     * Returns a new NoteListNavigationImpl on every call; nothing is cached.
     */
    override fun get(): NoteListNavigationImpl {
        return NoteListNavigationImpl()
    }
}
