/*
 * Supplies NotificationsService by asking the AppComponent from the given provider to create an
 * instance for the interface class. The result is null-checked before it is returned, and the
 * component is resolved again on each get call.
 */
package inventory.notifications

import app.component.AppComponent
import app.modules.NotificationsModule
import dagger.internal.Factory
import features.Checks
import javax.inject.Provider

class DaoProvider(private val module: NotificationsModule, componentProvider : Provider<AppComponent>) : Factory<NotificationsService> {
    override fun get(): NotificationsService {
        val service = componentProvider.get().create(NotificationsService::class.java)
        Checks.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
        return service
    }
    private val componentProvider : Provider<AppComponent> = componentProvider
}
