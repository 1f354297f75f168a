package yu

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner
import di.viewmodel.DefaultArgsViewModelFactory

/** [DefaultArgsViewModelFactory] under the names that the compose screens call it by. */
class b_2 {
    object a_2 {
        fun a(owner: SavedStateRegistryOwner, defaultArgs: Bundle?, delegateFactory: ViewModelProvider.Factory) =
            DefaultArgsViewModelFactory.create(owner, defaultArgs, delegateFactory)
    }
}
