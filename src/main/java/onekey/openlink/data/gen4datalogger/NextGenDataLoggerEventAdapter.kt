/*
 * Moshi adapter that writes a NextGenDataLoggerEvent as a JSON map from item id to the hex of that
 * item's bytes, and reads it back.
 */
package onekey.openlink.data.gen4datalogger

import Ai.parseHexBytes
import N.SparseMap
import onekey.data.moshi.MoshiAdapter
import app.core.BinaryData
import app.core.ByteArrayData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import zl.NextGenDataLoggerEvent

/**
 * Moshi adapter for [NextGenDataLoggerEvent] type - marshalling event data
 * to and from JSON using id -> Hex representation
 */
class NextGenDataLoggerEventAdapter : MoshiAdapter {

    @FromJson
    fun fromJson(eventItems: Map<Int, String>): NextGenDataLoggerEvent {
        val items = SparseMap<BinaryData>(eventItems.size)
        eventItems.forEach { (id, bytesHex) ->
            items[id] = ByteArrayData(bytesHex.parseHexBytes())
        }
        // Decoding marks the event complete whatever ids the map holds, so a subset of items read
        // back still counts as complete.
        return NextGenDataLoggerEvent(isComplete = true, items = items)
    }

    @ToJson
    fun toJson(event: NextGenDataLoggerEvent): Map<Int, String> {
        val items = event.items
        return buildMap(items.size) {
            // Walks the SparseMap by position, so keys[index] and values[index] form one id/bytes
            // pair.
            for (index in 0 until items.size) {
                put(items.keys[index], (items.values[index] as BinaryData).hexString)
            }
        }
    }
}
