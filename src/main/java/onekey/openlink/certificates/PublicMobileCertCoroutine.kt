/*
 * Returns the store entry named "public_mobile_cert" as an X509Certificate, or null if it is null
 * or another type.
 */
package onekey.openlink.certificates

import java.security.cert.X509Certificate

internal class PublicMobileCertCoroutine(private val impl: CertificatesImpl) {
    suspend operator fun invoke(): X509Certificate? =
        impl.certificateStore.getCertificate("public_mobile_cert") as? X509Certificate
}
