package education

/**
 * Default supplier for fragments (no DI dependencies)
 */
object DefaultFragmentSupplier : G9.d_2<ConnectToUpdateFragment> {
    /**
     * Builds a fresh instance per call, so arguments set later aren't shared.
     */
    override fun get(): ConnectToUpdateFragment {
        return ConnectToUpdateFragment()
    }
}
