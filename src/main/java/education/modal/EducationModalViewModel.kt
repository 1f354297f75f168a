/*
 * MVI view model whose base class receives the settings store and the initial state.
 */
package education.modal

import app.settings.AppSettingsStore
import mvi.MviViewModel

class EducationModalViewModel(
    settingsStore: AppSettingsStore,
    state: EducationModalViewState
) : MviViewModel<EducationModalViewState>(settingsStore, state)
