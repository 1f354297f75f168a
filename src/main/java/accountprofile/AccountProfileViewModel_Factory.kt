/*
 * Dependency-injection factory that supplies the account profile view model. It holds the injected
 * providers plus two fixed object references, and each get() call constructs a new
 * AccountProfileViewModelImpl from all of them.
 */
package accountprofile

import app.divisions.data.DivisionRepository_Factory
import app.settings.account.AccountProfileFactory
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory
import com.ralvalia.onekey.core.util.AppResourceProvider_Factory
import dagger.internal.Factory
import images.ImageRepo
import javax.inject.Provider
import onekey.settings.accountprofile.AccountProfileViewModelImpl
import profile.repository.ProfileViewModelFactory
import app.core.ImageFileHelperProvider

class AccountProfileViewModel_Factory(
    coroutineScopeProvider: CoroutineScopeModule_ProvideDefaultCoroutineScopeFactory,
    userAccountProvider: ProfileViewModelFactory,
    divisionsProvider: DivisionRepository_Factory,
    imagesProvider: Provider<ImageRepo>,
    resourceProviderFactory: AppResourceProvider_Factory,
) : Factory<AccountProfileViewModelImpl> {
    /**
     * Providers are kept as received and handed to the view model unchanged; get() does not
     * resolve them itself.
     */
    private val coroutineScope = coroutineScopeProvider
    /**
     * These two are object references rather than constructor parameters, so every view model
     * built here receives the same ones.
     */
    private val navigation = AccountProfileFactory
    private val userAccount = userAccountProvider
    private val divisions = divisionsProvider
    private val images = imagesProvider
    private val resourceProvider = resourceProviderFactory
    private val imageUtil = ImageFileHelperProvider

    override fun get(): AccountProfileViewModelImpl {
        return AccountProfileViewModelImpl(
            coroutineScope,
            navigation,
            userAccount,
            divisions,
            images,
            resourceProvider,
            imageUtil

        )
    }
}
