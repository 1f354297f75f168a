package events

import onekey.data.primitive.Mpbid

/** What a nearby tool tells of itself: its names and whether it is nearby, reachable and powered. */
interface ToolDetails {
    val name: String?
    val displayName: String?
    val text: String?
    val isNearby: Boolean?
    val isAccessible: Boolean?
    val hasSignal: Boolean?
    val isPowered: Boolean?

    /** The name that the tool was given. */
    val nickname: String? get() = displayName

    /** [displayName], as the alerts name the tool. */
    val customName: String? get() = displayName

    /** The name that the tool goes by: its given name, else its own. */
    val deviceName: String? get() = displayName ?: name

    /** The tool's id, when it tells it. */
    val mpbid: Mpbid? get() = null

    /** Whether the tool is a wireless one (a remote). */
    val isWireless: Boolean get() = false

    /** Whether a chain hoist is its remote, null when it doesn't tell. */
    val chainHoistRemote: Boolean? get() = null

    /** Whether the tool is associated with a ONE-KEY card, and whether that association may be undone here. */
    val okcAssociated: Boolean? get() = null

    val canUnpair: Boolean? get() = null

    /** The tool's password, and the default one that it answers to until it has its own. */
    val password: String? get() = null

    val defaultPassword: String? get() = null

    /** Whether the tool tells that it is active, and that it is enabled; null when it doesn't tell. */
    val isActive: Boolean? get() = null

    val isEnabled: Boolean? get() = null
}
