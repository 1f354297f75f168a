/*
 * Injectable ContactViewModelFactory. For a given result key, it returns a
 * ViewModelProvider.Factory that builds ContactViewModel. The scope, profile source and Results
 * are drawn from their providers each time the returned factory creates a view model, not when
 * create(resultKey) is called.
 */
package contact2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.CoroutineScope2
import app.results.Results
import javax.inject.Inject
import javax.inject.Provider
import onekey.base.ui.navigation.results.ResultKey
import onekey.surveys.networkuser.ContactInfo
import profile.repository.UserProfileSource

class ContactViewModelFactoryImpl @Inject constructor(
    private val coroutineScope: Provider<CoroutineScope2>,
    private val userAccount : Provider<UserProfileSource>,
    private val results: Provider<Results>,
) : ContactViewModel.ContactViewModelFactory{
    override fun create(resultKey: ResultKey<ContactInfo>): ViewModelProvider.Factory {
        return object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = ContactViewModel(
                coroutineScope.get(),
                userAccount.get(),
                results.get(),
                resultKey
            ) as VM
        }
    }
}
