/*
 * Builds the screen state once, at creation, in a coroutine on the store, from the app version,
 * app info, default locale, settings store and error messages. The navigator is public so the
 * screen can send its actions.
 */
package app.screen

import app.core.AppVersion
import app.core.ErrorMessages
import app.settings2.SettingsStore
import app.info.AppInfo
import app.scope.AppSettingsStore
import mvi.MviViewModel
import kotlinx.coroutines.launch
import java.util.Locale

class DebugInfoViewModel(
    store: AppSettingsStore,
    private val appInfo: AppInfo,
    private val device: AppVersion,
    val navigator: DebugInfoDependencies,
    private val session: SettingsStore,
    private val settings: ErrorMessages,
) : MviViewModel<DebugInfoViewState>(store,DebugInfoViewState()) {
    init {
        store.launch {
            // The lambda builds a whole new state. A name of 1.2 and a code of 34 give the version
            // "1.2 (34)".
            setState {
                DebugInfoViewState(
                    version = "${device.name} (${device.code})",
                    endpoint = appInfo.version,
                    currentCulture = Locale.getDefault().displayLanguage + " " + Locale.getDefault().displayCountry,
                    username = session.getDisplayName(),
                    deviceId = settings.details
                )
            }
        }
    }
}
