package app.registry

/**
 * The components that the Application creates; start-up tasks publish them to the screens'
 * registry.
 */
object NearbyDevicesRegistry {
    val components: MutableList<Any> = mutableListOf()

    /** [components], under the name that the kit activities look their modules up by. */
    val modules: List<Any> get() = components
}
