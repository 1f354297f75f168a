package events

/** What a nearby tool tells of itself: its names and whether it is nearby, reachable and powered. */
interface ToolDetails {
    val name: String?
    val displayName: String?
    val text: String?
    val isNearby: Boolean?
    val isAccessible: Boolean?
    val hasSignal: Boolean?
    val isPowered: Boolean?
}
