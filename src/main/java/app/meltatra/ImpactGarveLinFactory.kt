/*
 * Supplies the ViewModelProvider.Factory that builds ImpactGarveLinViewModel for a given mode
 * address.
 */
package app.meltatra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import modes.ModeAddress
import nordabex.SetupHost

/**
 * Holds providers rather than instances, so each create call fetches a scope, resource provider
 * and host at the moment a view model is built.
 */
class ImpactGarveLinFactory @Inject constructor(
	val coroutineScope: Provider<CoroutineScope>,
	val resourceProvider: Provider<ResourceProvider>,
	val navigation: Provider<SetupHost>,
) : ImpactGarveLinViewModel.AssistedFactory {
	/**
	 * The returned factory keeps modeAddress, so every view model it creates is bound to that one
	 * address.
	 */
	override fun createFactory(modeAddress: ModeAddress) = object : ViewModelProvider.Factory {
		override fun <T : ViewModel> create(modelClass: Class<T>): T {
			// modelClass is ignored, so this factory may only be asked for
			// ImpactGarveLinViewModel.
			@Suppress("UNCHECKED_CAST")
			return ImpactGarveLinViewModel(
				modeAddress = modeAddress,
				coroutineScope = coroutineScope.get(),
				resourceProvider = resourceProvider.get(),
				hostViewModel = navigation.get(),
			) as T
		}
	}
}
