/*
 * Holds the debug screen's texts, and a null field hides its row.
 */
package app.screen

data class DebugInfoViewState(
    val version: String? = null,
    val endpoint: String? = null,
    val currentCulture: String? = null,
    val username: String? = null,
    val deviceId: String? = null,
)
