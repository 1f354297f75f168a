package app.nav.core

/** Represents an [Effect] which is performed on a [FragmentHost] */
fun interface AltFragmentEffect : Effect<FragmentHost>
