package notes2

import G9.d_2

object NoteAddEditNavigatorFactory : d_2<NoteAddEditNavigator> {
    /**
     * The object holds no state; each get() returns a new navigator.
     */
    override fun get(): NoteAddEditNavigator {
        return NoteAddEditNavigator()
    }
}
