package adsui

import ads.ui.AdsUiScreen
import ads.ui.ScreenFactoryImpl
import javax.inject.Provider

/** Hands on the ads pages' screen factory. */
object AdsUiScreenFactory : Provider<AdsUiScreen.ScreenFactory> {
    override fun get(): AdsUiScreen.ScreenFactory = ScreenFactoryImpl()
}
