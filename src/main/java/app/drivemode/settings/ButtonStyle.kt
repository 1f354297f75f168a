package app.drivemode.settings

import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Provider
import nordabex.SetupHost
import scopes.CoroutineScope2

/**
 * The drive mode settings' navigation model, holding the providers that [NavigationViewModelFactory] hands it.
 */
class ButtonStyle(
    val coroutineScope: Provider<CoroutineScope2>,
    val navigation: Provider<SetupHost>,
    val resourceProvider: Provider<ResourceProvider>,
)
