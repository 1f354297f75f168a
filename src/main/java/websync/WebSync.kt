package websync

/** A tool's link to the web, over which its records sync while it is [active]. */
interface WebSync {
    val active: Boolean

    fun disconnect(force: Boolean)
}
