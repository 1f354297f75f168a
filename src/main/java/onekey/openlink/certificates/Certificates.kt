/*
 * Contract for fetching certificates, decrypting and encrypting a key, signing a CSR and clearing,
 * plus a nullable Curves value that holds the d, x and y strings.
 */
package onekey.openlink.certificates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

internal interface Certificates {

    val curves: Curves?

    suspend fun fetchCertificates()

    suspend fun decryptKey()

    suspend fun encryptKey()

    suspend fun signCsr()

    fun clear()

    @JsonClass(generateAdapter = true)
    data class Curves(
        @Json(name = "d") val d: String,
        @Json(name = "x") val x: String,
        @Json(name = "y") val y: String
    )

}
