package onekey.data.primitive

import java.io.Serializable
import java.util.regex.Pattern

/**
 * Unique Identifier for a tool.
 *
 * Only version 1 ids are supported: 9 alphanumeric characters, optionally followed by
 * an underscore and 8 more alphanumeric characters. Their value is kept in upper case.
 */

data class ToolId @UnsafeToolId constructor(
    val version: Int,
    @UnsafeToolId("Value is not considered to be stable, use [display] for user facing value")
    val value: String
) : Serializable, Comparable<ToolId> {

    /**
     * The value that should be displayed in the UI
     */
    val display: String
        get() = when(version) {
            1 -> value
            else -> error("Non V1 ToolIds are not supported, and should not be constructable")
        }

    /**
     * The value prefixed with its version, for searching
     */
    val searchableTerm: String
        get() = when(version) {
            // e.g. "1:ABC123XYZ".
            1 -> "$version:$value"
            else -> error("Non V1 ToolIds are not supported, and should not be constructable")
        }

    /**
     * URL Constructed from the ToolId value, e.g. https://toollink.example/XXXXXXXXX
     *
     */
    val urlRepresentation: String
        get() = when(version) {
            1 -> listOf("https://toollink.example", value).joinToString("/")
            else -> error("Non V1 ToolIds are not supported, and should not be constructable")
        }


    companion object {
        /**
         * Validates [value] as a version 1 id and returns it in upper case.
         *
         */
        @OptIn(UnsafeToolId::class)
        fun V1(value: String): ToolId {
            // The length check runs first so a wrong length gets its own message.
            require((value.length == 9) || (value.length == 18)) {
                "V1 ToolIds must be 9 or 9 underscore 8 characters in length: \"$value\""
            }
            // The second pattern is the same as ENHANCED_TOOL_ID_PATTERN.
            require(
                Pattern.compile("[a-zA-Z0-9]{9}").matcher(value).matches() ||
                        Pattern.compile("[a-zA-Z\\d]{9}_[a-zA-Z\\d]{8}").matcher(value).matches()
            ) { "V1 must be 9 or 9 underscore 8 alphanumeric characters: \"$value\"" }

            // Upper-casing makes "abc123xyz" and "ABC123XYZ" equal ids.
            return ToolId(1, value.uppercase())
        }
    }

    /**
     * Uses the same fields as the generated equals: version and value.
     */
    override fun hashCode(): Int = (version * 31) + value.hashCode()

    /**
     * Orders by version first, then by value.
     */
    override fun compareTo(other: ToolId): Int {
        val compare = version.compareTo(other.version)
        if (compare != 0) return compare

        return value.compareTo(other.value)
    }

}
