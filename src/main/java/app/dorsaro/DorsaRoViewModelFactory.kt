/*
 * Builds a new DorsaRoViewModel on each get() call from a coroutine scope, a navigator and the
 * firmware read from SavedStateHandle. Every dependency is fetched from its provider on each call,
 * so nothing is cached here.
 */
package app.dorsaro

import androidx.lifecycle.SavedStateHandle
import com.ralvalia.onekey.core.di.modules.CoroutineScopeModule_ProvideMainCoroutineScopeFactory
import dagger.internal.Factory
import javax.inject.Provider
import scopes.ViewModelCoroutineScope
import app.nav.alt2.AltNavigatorProvider

class DorsaRoViewModelFactory(
    coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
    private val savedStateHandleProvider: Provider<SavedStateHandle>,
) : Factory<DorsaRoViewModel> {
    private val coroutineScopeProvider: Provider<ViewModelCoroutineScope> = coroutineScope

    /**
     * The cast is unchecked because the generic type is erased; the navigator's type is checked
     * only when get() uses its value.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigationProvider: Provider<FirmwareNavigator> =
        AltNavigatorProvider.INSTANCE as Provider<FirmwareNavigator>

    override fun get(): DorsaRoViewModel {
        val savedStateHandle = savedStateHandleProvider.get()
        // The key must match FirmwareFragmentCreator's bundle key. A missing or null value throws
        // IllegalStateException, so the firmware passed on is never null.
        val firmware = checkNotNull(savedStateHandle.get<DorsaRo>("firmware")) {
            "Required parameter with name `firmware` and type `com.fendetia.feature.item.detail.core.dorsaro.DorsaRo` is missing from SavedStateHandle."
        }

        val coroutineScope = coroutineScopeProvider.get()
        val navigation = navigationProvider.get()

        return DorsaRoViewModel(coroutineScope, navigation, firmware)
    }

    companion object {
        @JvmStatic
        fun create(
            coroutineScope: CoroutineScopeModule_ProvideMainCoroutineScopeFactory,
            savedStateHandleProvider: Provider<SavedStateHandle>,
        ): DorsaRoViewModelFactory =
            DorsaRoViewModelFactory(coroutineScope, savedStateHandleProvider)
    }
}
