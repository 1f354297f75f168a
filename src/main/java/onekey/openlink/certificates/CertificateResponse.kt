/*
 * Moshi-mapped response with a common name, three public certificates and the x, y and d strings;
 * all seven are non-null, and its adapter rejects JSON lacking any of them.
 */
package onekey.openlink.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CertificateResponse(
    @Json(name = "commonName") val commonName: String,
    @Json(name = "publicMobileCert") val publicMobileCert: String,
    @Json(name = "publicRootCert") val publicRootCert: String,
    @Json(name = "publicIntermediaryCert") val publicIntermediaryCert: String,
    @Json(name = "x") val x: String,
    @Json(name = "y") val y: String,
    @Json(name = "d") val d: String
)
