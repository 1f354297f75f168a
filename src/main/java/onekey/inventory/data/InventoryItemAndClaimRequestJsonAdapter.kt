/*
 * Converts InventoryItemAndClaimRequest to and from a JSON object with the keys userItem,
 * ownershipClaimKey and macAddress. fromJson reads the object in one pass. It hands the nested
 * item to an adapter taken from the Moshi instance and both optional strings to one shared string
 * adapter. Errors about the required item are collected and then thrown together. toJson writes
 * the three keys back in a fixed order.
 */
package onekey.inventory.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import json.MissingPropertyErrors
import json.UnexpectedNullErrors

class InventoryItemAndClaimRequestJsonAdapter(moshi: Moshi) : JsonAdapter<InventoryItemAndClaimRequest>() {
    /**
     * The order of these names sets the indexes that selectName returns: 0 for userItem, 1 for
     * ownershipClaimKey and 2 for macAddress, so reordering them means changing the when branches
     * to match.
     */
    val options: JsonReader.Options = JsonReader.Options.of("userItem", "ownershipClaimKey", "macAddress")
    val inventoryItemRequestAdapter: JsonAdapter<InventoryItemRequest> =
        moshi.adapter(InventoryItemRequest::class.java, emptySet<Annotation>(), "inventoryItemRequest")
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "ownershipClaimKey")

    override fun fromJson(reader: JsonReader): InventoryItemAndClaimRequest {
        var missingProperty: Set<String> = emptySet()
        var inventoryItemRequest: InventoryItemRequest? = null
        var ownershipClaimKey: String? = null
        var macAddress: String? = null

        reader.beginObject()
        // Bit mask of the optional properties that were not read
        var index = -1
        // True when "userItem" was present but null
        var inventoryItemRequestSet = false
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume a name it cannot match, so the name must be
                    // skipped before its value, and unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = this.inventoryItemRequestAdapter.fromJson(reader)
                    if (value == null) {
                        // A null item is recorded as an error instead of thrown at once, so every
                        // problem is reported together after the object ends.
                        missingProperty = UnexpectedNullErrors.unexpectedNull("inventoryItemRequest", "userItem", reader, missingProperty)
                        inventoryItemRequestSet = true
                    } else {
                        inventoryItemRequest = value
                    }
                }
                1 -> {
                    ownershipClaimKey = this.stringAdapter.fromJson(reader)
                    // Clearing bit 2 marks the claim key as read; starting from -1, reading both
                    // optional keys leaves 0xFFFFFFF9, which is -7.
                    index = index and 2.inv()
                }
                2 -> {
                    macAddress = this.stringAdapter.fromJson(reader)
                    index = index and 4.inv()
                }
            }
        }

        reader.endObject()

        if (inventoryItemRequest == null) {
            if (!inventoryItemRequestSet) {
                // Absence is reported only when no explicit null was already recorded for
                // userItem, so one key never yields two errors.
                missingProperty = MissingPropertyErrors.missingProperty("inventoryItemRequest", "userItem", reader, missingProperty)
            }
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }

        return when (index) {
            0xFFFFFFF9.toInt() -> InventoryItemAndClaimRequest(
                inventoryItemRequest!!,
                ownershipClaimKey,
                macAddress
            )
            else -> {
                // Example: with only macAddress present the mask is -5, bit 2 is still set, so the
                // claim key becomes null and macAddress keeps the value read.
                val modifiedOwnershipClaimKey = if ((index and 2) != 0) null else ownershipClaimKey
                val modifiedMacAddress = if ((index and 4) != 0) null else macAddress
                InventoryItemAndClaimRequest(
                    inventoryItemRequest!!,
                    modifiedOwnershipClaimKey,
                    modifiedMacAddress
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: InventoryItemAndClaimRequest?) {
        if (value == null) {
            // A null value fails here instead of being written as a JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are written every time, in this order, and null strings go to the string
        // adapter rather than being left out.
        writer.beginObject()
        writer.name("userItem")
        this.inventoryItemRequestAdapter.toJson(writer, value.inventoryItemRequest)
        writer.name("ownershipClaimKey")
        this.stringAdapter.toJson(writer, value.ownershipClaimKey)
        writer.name("macAddress")
        this.stringAdapter.toJson(writer, value.macAddress)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InventoryItemAndClaimRequest)"
    }
}
