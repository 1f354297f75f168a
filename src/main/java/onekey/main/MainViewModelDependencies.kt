package onekey.main

import app.featureflags.FeatureFlags
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import mainscreen.MainComponent
import person.model.PersonRepository

/**
 * What the main screen's view model is made from (mainscreen.MainViewModelFactory); the app's
 * object graph is one, and MainActivity finds it among the registered components.
 */
interface MainViewModelDependencies {
    val coroutineScopeProvider: Provider<out CoroutineScope>
    val mainComponentProvider: Provider<MainComponent>
    val personRepositoryProvider: Provider<out PersonRepository>
    val featureFlagsProvider: Provider<out FeatureFlags>
}
