/*
 * Reads and writes a MemoryMapDataResponse as the unchanged raw JSON text it holds.
 */
package onekey.data

import onekey.data.moshi.RawJsonAdapter

class MemoryMapDataResponseJsonAdapter : RawJsonAdapter<MemoryMapDataResponse>(::MemoryMapDataResponse, MemoryMapDataResponse::json)
