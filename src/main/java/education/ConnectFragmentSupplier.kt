/*
 * Factory whose get() builds a new ConnectToUpdateFragment on every call.
 */
package education

object ConnectFragmentSupplier : dagger.internal.Factory<ConnectToUpdateFragment> {
    override fun get(): ConnectToUpdateFragment {
        return ConnectToUpdateFragment()
    }
}
