/*
 * Data class key whose equality and hash are written by hand rather than generated.
 */
package lookup

import schema.LookupType
import schema.StartOrderViewModel

/** Identifies a lookup by schema, optional tag and source type. */
data class LookupKey(
    @JvmField val schema: StartOrderViewModel,
    @JvmField val tag: String?,
    @JvmField val source: LookupType,
) : Lookup() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Schema and tag are compared with equals, but source must be the very same instance, so
        // two distinct LookupType objects never match.
        return when (other) {
            is LookupKey ->
                schema == other.schema &&
                tag == other.tag &&
                source === other.source

            else -> false
        }
    }

    override fun hashCode(): Int {
        var result = schema.hashCode()
        // A null tag adds 0, so the hash becomes 961 times the schema hash plus the source hash.
        result = 31 * result + (tag?.hashCode() ?: 0)
        result = 31 * result + source.hashCode()
        return result
    }
}
