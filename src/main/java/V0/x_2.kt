package V0

import androidx.compose.runtime.Composer
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Compose's viewModel(modelClass, owner, factory, extras) as the screens call it with their composer: the owner's
 * view model of that class, made by [factory] (or the owner's default factory) the first time.
 */
object x_2 {
    fun <T : ViewModel> b(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras, @Suppress("UNUSED_PARAMETER") composer: Composer): T =
        when {
            factory != null -> ViewModelProvider.create(owner.viewModelStore, factory, extras)
            owner is HasDefaultViewModelProviderFactory -> ViewModelProvider.create(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            else -> ViewModelProvider.create(owner, extras = extras)
        }[modelClass]
}
