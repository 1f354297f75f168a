/*
 * Builds a ScreenNavigator around an ImagesViewFragment factory that is taken from
 * ImagesViewFactoryProvider anew on each get call.
 */
package app.titlebar.nav

import app.di.Factory
import app.di.Provider

import onekey.images.view.ImagesViewFactoryProvider
import onekey.images.view.ImagesViewFragment

class ScreenNavigatorProvider : Factory<ScreenNavigator> {
    private val provider: Provider<ImagesViewFragment.Factory> = ImagesViewFactoryProvider

    override fun get(): ScreenNavigator {
        val owner = provider.get()
        return ScreenNavigator(owner)
    }
}
