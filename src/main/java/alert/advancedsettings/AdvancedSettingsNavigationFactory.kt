/*
 * Builds an AdvancedSettingsNavigation around the given provider; each get call returns a new
 * instance typed only as Any.
 */
package alert.advancedsettings

import dagger.internal.Factory
import javax.inject.Provider
import settings.AdvancedSettingsFragment

class AdvancedSettingsNavigationFactory(
    private val advancedSettingsProvider: Provider<AdvancedSettingsFragment>
): Factory<Any> {

    override fun get(): Any {
        return AdvancedSettingsNavigation(advancedSettingsProvider)
    }
}
