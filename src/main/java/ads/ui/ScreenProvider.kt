/*
 * A Dagger factory that builds a new AdsUiScreen on every get() call.
 */
package ads.ui

import dagger.internal.Factory

internal object ScreenProvider : Factory<AdsUiScreen> {

    override fun get() = AdsUiScreen()
}
