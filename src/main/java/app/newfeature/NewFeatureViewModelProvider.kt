package app.newfeature

object NewFeatureViewModelProvider : G9.d_2<NewFeatureComposeView> {
    /**
     * Returns a new view instance on every call. Nothing is cached.
     */
    override fun get(): NewFeatureComposeView =
        NewFeatureComposeView()
}
