/*
 * Describes the JSON body of a memory map request, with each property tied to its JSON key by a
 * Moshi annotation. Moshi supplies its adapter, and a secondary constructor fills in the source
 * id.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import onekey.data.primitive.Mpbid

/**
 * With generateAdapter = true, Moshi looks up the adapter class named
 * ToolMemoryMapRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class ToolMemoryMapRequest(
    @Json(name = "mpbid") val mpbid: Mpbid,
    @Json(name = "timestamp") val timestampSeconds: Int,
    @Json(name = "memoryMap") val mapVersion: Int,
    @Json(name = "sourceId") val sourceId: Int,
    @Json(name = "clientInfo") val clientInfo: ClientInfo,
    @Json(name = "data") val data: List<MemoryMapData>
) {
    // Uses source id 3 when none is given.
    constructor(
        mpbid: Mpbid,
        timestampSeconds: Int,
        mapVersion: Int,
        clientInfo: ClientInfo,
        data: List<MemoryMapData>
    ) : this(mpbid, timestampSeconds, mapVersion, 3, clientInfo, data)
}
