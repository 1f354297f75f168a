package screen

/** The same [effects.ViewEffect], under the name some screens import. */
typealias ViewEffect = effects.ViewEffect
