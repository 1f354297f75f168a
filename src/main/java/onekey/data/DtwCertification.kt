/*
 * Immutable certification record: a certified flag, a lastCertified time in Seconds and two Int
 * fasten counts, each under a JSON key equal to its property name.
 */
package onekey.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import time.Seconds

@JsonClass(generateAdapter = true)
data class DtwCertification(
    @Json(name = "certified") val certified: Boolean,
    @Json(name = "lastCertified") val lastCertified: Seconds,
    @Json(name = "fastensSinceCertification") val fastensSinceCertification: Int,
    @Json(name = "fastensOutOfCertification") val fastensOutOfCertification: Int
)
