package effects

/** A screen effect, under the name that the item type choice's navigation declares. */
typealias WalkableFragmentEffect = app.nav.core.FragmentEffect
