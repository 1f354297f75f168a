/*
 * At app start-up with high priority, registers the login observer on the settings store.
 */
package app.route

import android.content.Context
import app.core.AppInitializer
import app.settings2.SettingsStore

class LoginSessionInitializer(
    private val loginObserver: javax.inject.Provider<LoginObserver>,
    private val loginSession: javax.inject.Provider<SettingsStore>
) : AppInitializer {
    override val priority = AppInitializer.Priority.HIGH
    override fun apply(context: Context) {
        // Both providers are resolved only when apply runs.
        val session = loginSession.get()
        val observer = loginObserver.get()
        session.addObserver(observer)
    }
}
