/*
 * Looks up FirstComponent on a freshly obtained AppComponent2 each time get is called and passes
 * it through a not-null check before returning it.
 */
package providers

import components.FirstComponent
import slider.AppComponent2
import factory.Factory
import features.Checks
import provider.Provider

class FirstComponentProvider(
    private val appComponentProvider: Provider<AppComponent2>,
) : Factory<FirstComponent?> {

    override fun get(): FirstComponent? {
        val component = appComponentProvider.get().getComponent(FirstComponent::class.java)
        Checks.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method")
        return component
    }
}
