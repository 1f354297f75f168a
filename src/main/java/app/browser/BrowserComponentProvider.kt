/*
 * Dagger factory creating a new BrowserScreen on each get, using the screen factory obtained from
 * AdsUiScreenFactory.
 */
package app.browser

import ads.ui.AdsUiScreen
import adsui.AdsUiScreenFactory
import dagger.internal.Factory
import javax.inject.Provider

class BrowserComponentProvider : Factory<BrowserScreen> {

    private val componentProvider: Provider<AdsUiScreen.ScreenFactory> =
        AdsUiScreenFactory


    override fun get(): BrowserScreen =
        BrowserScreen(componentProvider.get())

}
