/*
 * Keys an item id together with an optional kit id. Two pairs are equal, and hash alike, only when
 * both ids match, and a null kit id matches only null.
 */
package app.places.local

class ItemKitPair(val itemId: Long, val kitId: Long?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKitPair) return false

        if (itemId != other.itemId) return false
        if (kitId != other.kitId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        // A null kit id adds 0, so itemId 5 with no kit hashes to 31 * 5 + 0 = 155.
        result = 31 * result + (kitId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItemKitPair(itemId=$itemId, kitId=$kitId)"
    }
}
