package ui

/** The screens' effects, under the name that the item entries screen imports. */
typealias ViewEffect = effects.ViewEffect
