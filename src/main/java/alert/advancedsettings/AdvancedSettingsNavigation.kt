/*
 * Supplies the advanced-settings screen as a navigation effect. One FragmentEffect is built at
 * construction, and each time it runs it asks the provider for a fragment and adds it to the host
 * with the flag set to true.
 */
package alert.advancedsettings

import app.nav.core.FragmentEffect
import nav.addFragment
import com.ralvalia.onekey.openlink.connected.refactor.tool.alert.tools.Gen4ImpactWrenchAlertNavigation
import javax.inject.Provider
import settings.AdvancedSettingsFragment

class AdvancedSettingsNavigation(
    private val advancedSettingsProvider: Provider<AdvancedSettingsFragment>
): Gen4ImpactWrenchAlertNavigation {

    // Created once and handed out on every request.
    private val advancedSettingsEffect: FragmentEffect = FragmentEffect { host ->
        host.addFragment(advancedSettingsProvider.get(), true)
    }

    override fun getAdvancedSettings(): FragmentEffect = advancedSettingsEffect
}
