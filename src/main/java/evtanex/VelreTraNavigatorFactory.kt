package evtanex

import dagger.internal.Factory
import L9.a_2
import onekey.addflow.velreTra.VelreTraScreen

class VelreTraNavigatorFactory(
    private val velreTraFragmentProvider: a_2<VelreTraScreen.Factory>
) : Factory<VelreTraNavigator> {

    /**
     * The factory is fetched again on every get(), so each navigator holds whatever it returns at
     * that time.
     */
    override fun get(): VelreTraNavigator =
        VelreTraNavigator(velreTraFragmentProvider.get())

    companion object {

        // @JvmStatic lets Java callers call create(...) without going through Companion.
        @JvmStatic
        fun create(
            velreTraFragmentProvider: a_2<VelreTraScreen.Factory>
        ): VelreTraNavigatorFactory =
            VelreTraNavigatorFactory(velreTraFragmentProvider)
    }
}
