/*
 * Builds a new PreferencesEducationSettings on every get(), taking a PreferenceStore and a
 * coroutine scope from their providers at that moment; nothing is cached here, so each call
 * returns a separate instance.
 */
package app.education

import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideIOCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import qi.PreferenceStore

class PreferencesEducationSettingsFactory(
    private val preferenceStore: Provider<PreferenceStore>,
    coroutineScopeFactory: CoroutineScopeModule_ProvideIOCoroutineScopeFactory
) : Factory<PreferencesEducationSettings> {

    /**
     * The scope factory is held as a Provider, so each get() asks it for the scope to pass in.
     */
    private val coroutineScope: Provider<out CoroutineScope> = coroutineScopeFactory

    override fun get(): PreferencesEducationSettings {
        return PreferencesEducationSettings(preferenceStore.get(), coroutineScope.get())
    }
}
