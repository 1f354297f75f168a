/*
 * Supplies a new MainNavigator on every get call; no instance is cached.
 */
package navigation5

import app.login.LogInNavigator
import slider.Factory

internal object MainNavigatorFactory : Factory<LogInNavigator> {
    override fun get(): LogInNavigator {
        return MainNavigator()
    }
}
