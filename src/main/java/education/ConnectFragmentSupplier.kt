package education

object ConnectFragmentSupplier : G9.d_2<ConnectToUpdateFragment> {
    /**
     * Returns a new fragment on every call; no instance is reused.
     */
    override fun get(): ConnectToUpdateFragment {
        return ConnectToUpdateFragment()
    }
}
