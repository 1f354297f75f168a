/*
 * Builds a ViewModelProvider.Factory for TorroDexListViewModel for each kit id. Each dependency is
 * fetched from its Provider inside Factory.create, so values are resolved whenever a view model is
 * built, not when create(kitId) is called.
 */
package torrodex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import coroutinescope.CoroutineScope2
import javax.inject.Provider
import repository.KitRepository
import rolepermissions.RolePermissions
import app.core.AppVersion

class TorroDexViewModelFactory(
  private val coroutineScope: Provider<CoroutineScope2>,
  private val kits: Provider<KitRepository>,
  private val navigation: Provider<TorroDexNavigation>,
  private val accountPermissions: Provider<RolePermissions>,
  private val resourceProvider: Provider<ResourceProvider>,
  private val appVersion: Provider<AppVersion>,
) : TorroDexListViewModel.ViewModelCreator {

  override fun create(kitId: Int): ViewModelProvider.Factory {
    // The returned factory captures kitId for every view model it creates.
    return object : ViewModelProvider.Factory {
      override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each created view model triggers a fresh get() on every provider.
        val coroutineScope = coroutineScope.get()
        val kits = kits.get()
        val navigation = navigation.get()
        val accountPermissions = accountPermissions.get()
        val resourceProvider = resourceProvider.get()
        val appVersion = appVersion.get()

        // Any modelClass gets an TorroDexListViewModel, so callers must request only that
        // class.
        @Suppress("UNCHECKED_CAST")
        return TorroDexListViewModel(
          coroutineScope,
          kits,
          navigation,
          accountPermissions,
          resourceProvider,
          appVersion,
          kitId
        ) as T
      }
    }
  }
}
