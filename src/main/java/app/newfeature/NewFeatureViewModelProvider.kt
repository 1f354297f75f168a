/*
 * Dagger factory that returns a new NewFeatureComposeView on every get call.
 */
package app.newfeature

object NewFeatureViewModelProvider : dagger.internal.Factory<NewFeatureComposeView> {
    override fun get(): NewFeatureComposeView =
        NewFeatureComposeView()
}
