/*
 * Groups an mpbid string, a totalEvents count, a list of NextGenVariableDefinition entries and a
 * list of NextGenData items, all four required when read from JSON.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NextGenDataRequest(@Json(name = "mpbid")val mpbid: String,
                              @Json(name = "totalEvents")val totalEvents: Int,
                              @Json(name = "variableDefinitions")val variableDefinitions: List<NextGenVariableDefinition>,
                              @Json(name = "data") val data: List<NextGenData>)
