package education

/**
 * Default supplier for fragments (no DI dependencies)
 */
object DefaultFragmentSupplier : dagger.internal.Factory<ConnectToUpdateFragment> {
    /**
     * Builds a fresh instance per call, so arguments set later aren't shared.
     */
    override fun get(): ConnectToUpdateFragment {
        return ConnectToUpdateFragment()
    }
}
