/*
 * Supplies NotificationsApi by asking the AppComponent from the given provider to create an
 * instance for the interface class. The result is null-checked before it is returned, and the
 * component is resolved on every get.
 */
package inventory.notifications

import app.component.AppComponent
import app.modules.NotificationsModule
import dagger.internal.Factory
import features.Checks
import javax.inject.Provider

class ApiProvider(private val module: NotificationsModule, componentProvider : Provider<AppComponent>) : Factory<NotificationsApi> {
    override fun get(): NotificationsApi {
        val api = componentProvider.get().create(NotificationsApi::class.java)
        Checks.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method")
        return api
    }
    private val componentProvider : Provider<AppComponent> = componentProvider
}
