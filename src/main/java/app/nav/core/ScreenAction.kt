package app.nav.core

/**
 * Effect bound to a ChildFragmentHost; it adds no members of its own.
 */
interface ScreenAction: Effect<ChildFragmentHost>
