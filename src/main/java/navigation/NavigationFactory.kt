package navigation

import dagger.internal.Factory
import places.transfer.confirmation.MaterialViewModel

/** Each get() builds the transfer confirmation's ways out anew. */
object NavigationFactory : Factory<MaterialViewModel> {
    override fun get(): MaterialViewModel = MaterialViewModel()
}
