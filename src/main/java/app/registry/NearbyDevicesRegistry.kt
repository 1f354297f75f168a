package app.registry

/**
 * The components that the Application creates; start-up tasks publish them to the screens'
 * registry.
 */
object NearbyDevicesRegistry {
    val components: MutableList<Any> = mutableListOf()
}
