/*
 * Dagger factory for VelreTraNavigator that asks the provider for a screen factory on every get(),
 * so each call yields a new navigator.
 */
package evtanex

import dagger.internal.Factory
import javax.inject.Provider
import onekey.addflow.velreTra.VelreTraScreen

class VelreTraNavigatorFactory(
    private val velreTraFragmentProvider: Provider<VelreTraScreen.Factory>
) : Factory<VelreTraNavigator> {

    override fun get(): VelreTraNavigator =
        VelreTraNavigator(velreTraFragmentProvider.get())

    companion object {

        // @JvmStatic exposes create to Java callers as a static method; it only stores the
        // provider.
        @JvmStatic
        fun create(
            velreTraFragmentProvider: Provider<VelreTraScreen.Factory>
        ): VelreTraNavigatorFactory =
            VelreTraNavigatorFactory(velreTraFragmentProvider)
    }
}
