/*
 * MVI view model that starts from a default ScreenState and exposes effectHost for navigation
 * effects.
 */
package app.screen2

import mvi.MviViewModel
import settings.AppSettingsStore
import state.ScreenState

class ScreenViewModel(
    appSettings: AppSettingsStore,
    val effectHost: EffectHost,
) : MviViewModel<ScreenState> (appSettings, ScreenState())
