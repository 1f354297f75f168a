package app.effect

/** [effects.ViewEffect] under the name that the item detail's effect channel imports. */
typealias ViewEffect = effects.ViewEffect
