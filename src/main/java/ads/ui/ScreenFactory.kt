package ads.ui

/** [AdsUiScreen.ScreenFactory], under the name that the inventory list's navigator imports. */
typealias ScreenFactory = AdsUiScreen.ScreenFactory
