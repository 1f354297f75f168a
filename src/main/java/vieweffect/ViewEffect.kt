package vieweffect

/** A view model's one-off instruction to its screen ([effects.ViewEffect]), under the package that the effect handlers import. */
typealias ViewEffect = effects.ViewEffect
