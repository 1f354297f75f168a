package ads.ui

import G9.d_2

internal object ScreenProvider : d_2<AdsUiScreen> {

    /**
     * Returns a new screen on every call, so instances are never shared.
     */
    override fun get() = AdsUiScreen()
}
