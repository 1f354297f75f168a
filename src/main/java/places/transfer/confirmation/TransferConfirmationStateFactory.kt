/*
 * Makes a new TransferConfirmationFragment on each get from the supplied AppSettingsStore
 * provider; the fragment factory implementation then sets its arguments.
 */
package places.transfer.confirmation

import app.settings.AppSettingsStore
import dagger.internal.Factory
import javax.inject.Provider

class TransferConfirmationStateFactory(
    val coroutineScope: Provider<AppSettingsStore>
) : Factory<TransferConfirmationFragment> {

    override fun get(): TransferConfirmationFragment {
        return TransferConfirmationFragment(coroutineScope.get())
    }
}
