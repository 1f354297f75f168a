/*
 * Read-only, serializable list view over an enum array that answers membership and position by the
 * element's ordinal in constant time.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>,
) : AbstractList<E>(),
    EnumEntries<E>,
    Serializable
{

    override val size: Int get() = entries.size

    // An element counts only if the array holds that same constant at its ordinal index, so the
    // array must be in ordinal order.
    override fun contains(element: E): Boolean {
        val index = element.ordinal
        return index in entries.indices && entries[index] == element
    }

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun indexOf(element: E): Int {
        val index = element.ordinal
        return if (index in entries.indices && entries[index] == element) index else -1
    }

    // The ordinal check can match at most one position, so the last index equals the first.
    override fun lastIndexOf(element: E): Int =
        indexOf(element)
}
