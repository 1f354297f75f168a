/*
 * Builds a FirmwareVersion from a payload's first four bytes, each wrapped alone as a one-byte
 * list through the owner's api; bytes past the fourth are ignored.
 */
package app.firmware

class VersionReader(private val owner: DeviceProperties) : (List<Byte>) -> FirmwareVersion {
    override fun invoke(bytes: List<Byte>): FirmwareVersion {
        // A missing position falls back to a zero byte, so [2, 5] gives major and minor from 2 and
        // 5 while build and subBuild come from wrapping 0, and an empty list never throws.
        val major = owner.api.wrapList(listOf(if (bytes.lastIndex >= 0) bytes[0] else 0.toByte())).value
        val minor = owner.api.wrapList(listOf(if (1 <= bytes.lastIndex) bytes[1] else 0.toByte())).value
        val build = owner.api.wrapList(listOf(if (2 <= bytes.lastIndex) bytes[2] else 0.toByte())).value
        val subBuild = owner.api.wrapList(listOf(if (3 <= bytes.lastIndex) bytes[3] else 0.toByte())).value
        return FirmwareVersion(major, minor, build, subBuild)
    }
}
