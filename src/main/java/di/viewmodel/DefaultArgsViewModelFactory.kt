package di.viewmodel

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import com.ralvalia.onekey.core.CoreApplication

/**
 * Makes the view models that the app's object graph provides, each with a saved-state handle that
 * starts from the screen's arguments; any other view model comes from the owner's own factory.
 */
object DefaultArgsViewModelFactory {
    fun create(owner: SavedStateRegistryOwner, defaultArgs: Bundle?, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val provider = CoreApplication.instance.appComponent.viewModelProviders(handle)[modelClass]
                    ?: return delegateFactory.create(modelClass)
                return provider.get() as T
            }
        }
}
