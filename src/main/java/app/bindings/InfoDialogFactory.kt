/*
 * A singleton factory whose get builds a new InfoDialogFragment with no arguments on each call.
 */
package app.bindings

object InfoDialogFactory : dagger.internal.Factory<InfoDialogFragment> {
    override fun get() = InfoDialogFragment()
}
