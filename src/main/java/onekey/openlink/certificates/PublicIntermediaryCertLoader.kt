package onekey.openlink.certificates

import java.security.cert.X509Certificate

/**
 * Reads from the certificate store of the given CertificatesImpl under a fixed alias.
 */
internal class PublicIntermediaryCertLoader(private val impl: CertificatesImpl) {

    // Yields null when the stored entry is missing or not an X.509 certificate.
    suspend fun load(): X509Certificate? {
        return impl.certificateStore.getCertificate("public_intermediary_cert") as? X509Certificate
    }

}
