package onekey.openlink.lorvovel.ui.custom

/** The connected tool's error banners, under the name that the banners' forwarder takes them by. */
typealias ErrorBanners = onekey.openlink.toolcontrol.ui.custom.ErrorBanners
