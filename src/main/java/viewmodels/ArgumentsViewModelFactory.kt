package viewmodels

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import di.viewmodel.DefaultArgsViewModelFactory

/** [DefaultArgsViewModelFactory]'s factory, made with its constructor. */
class ArgumentsViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?, delegateFactory: ViewModelProvider.Factory) :
    ViewModelProvider.Factory by DefaultArgsViewModelFactory.create(owner, defaultArgs, delegateFactory) {

    /** The same factory, with its arguments in the order that the purchase information hands them. */
    constructor(delegateFactory: ViewModelProvider.Factory, owner: SavedStateRegistryOwner, defaultArgs: Bundle?) : this(owner, defaultArgs, delegateFactory)

    /** The same factory, by the name that the serial number scanner calls. */
    companion object {
        fun create(owner: SavedStateRegistryOwner, defaultArgs: Bundle?, delegateFactory: ViewModelProvider.Factory) =
            DefaultArgsViewModelFactory.create(owner, defaultArgs, delegateFactory)
    }
}
