/*
 * Builds a new AppPreferencesImpl on each call to get by pulling the store, the app version and
 * the coroutine scope from their providers in constructor order.
 */
package app.versioning

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import qi.PreferenceStore
import app.core.AppVersion

class AppPreferencesImplFactory(
	private val storeProvider: Provider<PreferenceStore>,
	private val appVersionProvider: Provider<AppVersion>,
	coroutineScopeFactory: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<AppPreferencesImpl> {

	/**
	 * The scope factory is held under its Provider type so get can fetch from it like the other
	 * two providers.
	 */
	private val coroutineScopeProvider: Provider<out CoroutineScope> = coroutineScopeFactory

	override fun get(): AppPreferencesImpl {
		val store = storeProvider.get()
		val appVersion = appVersionProvider.get()
		val coroutineScope = coroutineScopeProvider.get()
		return AppPreferencesImpl(store, appVersion, coroutineScope)
	}
}
