/*
 * Request body that carries one division name under the key divisionName.
 */
package onekey.divisions.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DivisionRequest(

    @Json(name = "divisionName")
    val divisionName: String
)
