/*
 * Builds a NetworkUserViewModelFactory and hands it seven providers. They are, in order: coroutine
 * scope, stars navigation, user profile source, resource provider, the user-questions API, the
 * session repository and the Firebase logger. Three of them arrive as concrete factory types and
 * are stored as providers. Navigation does not come from a constructor argument; it is taken from
 * the StarsNavigationProvider object. The other three are kept as given. get only copies the
 * stored providers into locals and passes them positionally, so each call returns a new factory
 * that shares the same provider instances.
 */
package contact2

import app.api.UserQuestionsApi
import app.coroutines.CoroutineScope2
import app.session.SessionRepository
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import dagger.internal.Factory
import firebase.FirebaseLogger
import javax.inject.Provider
import navigation.stars.StarsNavigationProvider
import onekey.surveys.networkuser.NetworkUserViewModelFactory
import onekey.surveys.networkuser.StarsNavigation
import profile.repository.ProfileViewModelFactory
import profile.repository.UserProfileSource

@Suppress("UNCHECKED_CAST")
class SurveyViewModel_Factory(
    coroutineScope: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    userAccount: ProfileViewModelFactory,
    resourceProvider: AppResourceProvider_Factory,
    private val userQuestionService: Provider<UserQuestionsApi>,
    private val remoteConfig: Provider<SessionRepository>,
    private val firebase: Provider<FirebaseLogger>
) : Factory<NetworkUserViewModelFactory> {
    /**
     * This compiles only because the scope factory type is itself a Provider of CoroutineScope2.
     */
    private val coroutineScope: Provider<CoroutineScope2> = coroutineScope
    /**
     * At runtime these casts check only that the object is a Provider. Their element types are
     * erased, so a wrong element type would fail only when a value is taken from the provider.
     */
    private val navigation: Provider<StarsNavigation> = StarsNavigationProvider as Provider<StarsNavigation>
    private val userAccount: Provider<UserProfileSource> = userAccount as Provider<UserProfileSource>
    private val resourceProvider: Provider<ResourceProvider> = resourceProvider as Provider<ResourceProvider>

    /**
     * Nothing is resolved here. The providers are handed over untouched, so the
     * NetworkUserViewModelFactory decides when each dependency is created.
     */
    override fun get(): NetworkUserViewModelFactory {
        val scopeProvider = coroutineScope
        val navigationProvider = navigation
        val userAccountProvider = userAccount
        val resourceProviderProvider = resourceProvider
        val userQuestionServiceProvider = userQuestionService
        val remoteConfigProvider = remoteConfig
        val firebaseProvider = firebase
        return NetworkUserViewModelFactory(
            scopeProvider,
            navigationProvider,
            userAccountProvider,
            resourceProviderProvider,
            userQuestionServiceProvider,
            remoteConfigProvider,
            firebaseProvider
        )
    }
}
