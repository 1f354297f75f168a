package onekey.openlink.certificates

import app.core.Result
import retrofit2.http.GET

/** The backend's certificates for the app: its mobile certificate with the root and intermediary ones, and its key. */
internal interface CertificatesApi {
    @GET("mobile/certificates")
    suspend fun fetchCertificates(): Result<CertificateResponse>
}
