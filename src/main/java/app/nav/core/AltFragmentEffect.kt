package app.nav.core

/** Represents an [Effect] which is performed on a [FragmentHost] */
interface AltFragmentEffect : Effect<FragmentHost>
