/*
 * Hands each banner event to the banners' current listener, dropping it when none is set.
 */
package onekey.openlink.lorvovel.ui.custom

import banners.BannerEvent

class ErrorBannersForwarder(private val banners: ErrorBanners) : (BannerEvent) -> Unit {
    override fun invoke(event: BannerEvent) {
        banners.bannerListener.value?.invoke(event)
    }
}
