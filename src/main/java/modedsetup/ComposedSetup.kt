package modedsetup

/** A setup built around another one, its [component]. */
interface ComposedSetup {
    val component: Any
}
