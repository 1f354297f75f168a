package app.wi.nav

/** The same [effects.ViewEffect], under the name that the image handler imports. */
typealias ViewEffect = effects.ViewEffect
