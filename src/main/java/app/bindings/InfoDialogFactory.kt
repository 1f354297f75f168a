package app.bindings

/**
 * Each get() builds a new fragment, and none is cached.
 */
object InfoDialogFactory : G9.d_2<InfoDialogFragment> {
    override fun get() = InfoDialogFragment()
}
