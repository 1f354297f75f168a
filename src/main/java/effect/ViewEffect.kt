package effect

/** The same [effects.ViewEffect], under the name some files import. */
typealias ViewEffect = effects.ViewEffect
