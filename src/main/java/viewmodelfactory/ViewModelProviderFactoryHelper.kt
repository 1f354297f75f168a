package viewmodelfactory

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

/** The app graph's view models for a screen, with [args] as their saved state. */
object ViewModelProviderFactoryHelper {
    /** [name] names the owner's default factory in the message of a missing one. */
    fun create(owner: HasDefaultViewModelProviderFactory, name: String, stateOwner: SavedStateRegistryOwner, args: Bundle?): ViewModelProvider.Factory =
        ArgumentsViewModelFactory.create(stateOwner, args, checkNotNull(owner.defaultViewModelProviderFactory) { name })
}
