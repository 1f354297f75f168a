/*
 * Three ordering choices; Moshi generates no adapter for this enum.
 */
package onekey.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class OrderingType {
    ITEM_DESCRIPTION,
    MODEL_NUMBER,
    TOOL_NUMBER
}
