/*
 * Moshi adapter: strings are validated through ToolId.V1 and written back as the raw value, nulls
 * pass both ways, and invalid ids become JsonDataException.
 */
package onekey.data.primitive

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson
import onekey.data.moshi.MoshiAdapter

class ToolIdV1Adapter : MoshiAdapter {
    @FromJson
    fun fromJson(json: String?) =
        try {
            json?.let { ToolId.V1(it) }
        } catch (e: IllegalArgumentException) {
            throw JsonDataException("Expected a ToolId, but data did not meet constraints for one", e)
        }

    @ToJson
    fun toJson(toolId: ToolId?) = toolId?.value
}
