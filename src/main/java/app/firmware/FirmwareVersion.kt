/*
 * Holds a four-part firmware version and renders it as dot-separated text.
 */
package app.firmware

data class FirmwareVersion(
    val major: Long,
    val minor: Long,
    val build: Long,
    val subBuild: Long
) {
    fun toDottedString(): String {
        return "$major.$minor.$build.$subBuild"
    }
}
