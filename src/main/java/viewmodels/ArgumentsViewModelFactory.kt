package viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import di.viewmodel.DefaultArgsViewModelFactory

/** [DefaultArgsViewModelFactory]'s factory, made with its constructor. */
class ArgumentsViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?, delegateFactory: ViewModelProvider.Factory) :
    ViewModelProvider.Factory by DefaultArgsViewModelFactory.create(owner, defaultArgs, delegateFactory)
