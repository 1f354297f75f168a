package slider

/**
 * The app's object-graph components, registered at start; screens look theirs up by type.
 */
object ComponentHolder {
    val components: MutableList<Any> = mutableListOf()
}
