package factories

import android.os.Bundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import viewmodelfactory.ViewModelProviderFactoryHelper

/** [ViewModelProviderFactoryHelper.create], under the name that the tracking tag's QR scan imports. */
fun argumentsViewModelFactory(
    owner: HasDefaultViewModelProviderFactory,
    name: String,
    stateOwner: SavedStateRegistryOwner,
    args: Bundle?,
): ViewModelProvider.Factory = ViewModelProviderFactoryHelper.create(owner, name, stateOwner, args)
