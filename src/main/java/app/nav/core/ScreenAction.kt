package app.nav.core

/**
 * Effect that a screen runs on itself as the host of its child screens: the action takes the screen and uses it as a
 * ChildFragmentHost. It adds no members of its own.
 */
interface ScreenAction: Effect<Any>
