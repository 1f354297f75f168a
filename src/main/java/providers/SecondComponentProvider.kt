/*
 * Fetches SecondComponent from a freshly obtained AppComponent2 on every get, checks it with
 * Checks.checkNotNull and returns it under the nullable declared type.
 */
package providers

import components.SecondComponent
import slider.AppComponent2
import factory.Factory
import features.Checks
import provider.Provider

class SecondComponentProvider(
    private val appComponentProvider: Provider<AppComponent2>,
) : Factory<SecondComponent?> {

    override fun get(): SecondComponent? {
        val component = appComponentProvider.get().getComponent(SecondComponent::class.java)
        Checks.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method")
        return component
    }
}
