/*
 * Dagger factory that supplies a ComponentService on each get by asking the provided AppComponent2
 * for a component of that class.
 */
package injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import slider.AppComponent2
import javax.inject.Provider
import services.ComponentService

class ComponentServiceFactory(
    val serviceProvider: Provider<AppComponent2>,
) : Factory<ComponentService> {
    override fun get(): ComponentService {
        val service = serviceProvider.get().getComponent(ComponentService::class.java)
        // If getComponent returns null, checkNotNull throws a NullPointerException with this
        // message instead of handing null on.
        Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
        return service
    }
}
