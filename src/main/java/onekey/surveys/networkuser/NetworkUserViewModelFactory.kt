/*
 * Builds NetworkUserViewModel instances through the ViewModelProvider.Factory that create()
 * returns. The outer factory holds one Provider per dependency. It calls get() on each of them
 * only inside the inner create, so dependencies are resolved when a view model is actually built,
 * not when this factory is constructed.
 */
package onekey.surveys.networkuser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import session.SessionRepository
import coroutines.CoroutineScope2
import javax.inject.Provider
import analytics.FirebaseLogger
import app.api.UserQuestionsApi
import profile.repository.UserProfileSource

/**
 * Every constructor argument is a Provider rather than a ready object. Only the inner factory
 * below reads them, and it reads all seven on each view model it builds.
 */
class NetworkUserViewModelFactory(
    private val coroutineScopeProvider: Provider<CoroutineScope2>,
    private val navigationProvider: Provider<StarsNavigation>,
    private val userProfileSourceProvider: Provider<UserProfileSource>,
    private val resourceProviderProvider: Provider<ResourceProvider>,
    private val questionsApiProvider: Provider<UserQuestionsApi>,
    private val sessionRepositoryProvider: Provider<SessionRepository>,
    private val firebaseLoggerProvider: Provider<FirebaseLogger>,
) : NetworkUserViewModel.Factory {


    /**
     * Each call returns a new anonymous factory that shares this instance's providers. Nothing is
     * cached between calls.
     */
    override fun create() = object : ViewModelProvider.Factory {

        // modelClass is ignored, so this always builds NetworkUserViewModel. Because the cast is
        // unchecked, it only fails at the caller if a different class was requested.
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
            // The providers are asked again for every view model. Two view models built this way
            // receive whatever each provider returns on its separate get() calls.
            return NetworkUserViewModel(
                coroutineScope = coroutineScopeProvider.get(),
                navigation = navigationProvider.get(),
                userProfileSource = userProfileSourceProvider.get(),
                resourceProvider = resourceProviderProvider.get(),
                questionsApi = questionsApiProvider.get(),
                sessionRepository = sessionRepositoryProvider.get(),
                firebaseLogger = firebaseLoggerProvider.get()
            ) as VM
        }
    }
}
