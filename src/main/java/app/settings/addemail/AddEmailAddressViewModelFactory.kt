/*
 * Supplies a ViewModelProvider.Factory that builds AddEmailAddressViewModel. Each provider is
 * resolved only when the view model is created, not when create() is called.
 */
package app.settings.addemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DefaultCoroutineScope
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Provider
import notifications2.NotificationSettings

class AddEmailAddressViewModelFactory(
    private val coroutineScope: Provider<DefaultCoroutineScope>,
    private val notificationSettings: Provider<NotificationSettings>,
    private val navigation: Provider<Navigator>,
    private val resourceProvider: Provider<ResourceProvider>
) : AddEmailAddressViewModel.Factory {
    override fun create(): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AddEmailAddressViewModel(
                    coroutineScope.get(),
                    notificationSettings.get(),
                    navigation.get(),
                    resourceProvider.get()
                ) as T
            }
        }
    }
}
