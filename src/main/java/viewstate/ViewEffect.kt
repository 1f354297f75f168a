package viewstate

/** [effects.ViewEffect] under the name that the tracker's options import. */
typealias ViewEffect = effects.ViewEffect
