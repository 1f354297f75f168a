package onekey.openlink.certificates

import app.core.Result
import com.squareup.moshi.Moshi
import java.io.File
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import prefs.PreferenceCodec
import prefs.PreferenceStore

/**
 * The app's certificates, fetched from the backend ([CertificatesApi]) and kept in [certificateStore] under their
 * aliases (`public_mobile_cert`, `public_root_cert`, `public_intermediary_cert`), which is saved to [storeFile]. The
 * key's curve values stand in the preferences ([curves]); its private value, encrypted with the store's secret key,
 * under `certificates_private_d_hex`.
 */
internal class CertificatesImpl(
    private val api: CertificatesApi,
    store: PreferenceStore,
    moshi: Moshi,
    private val storeFile: File,
) : Certificates {

    val certificateStore: KeyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
        if (storeFile.exists()) storeFile.inputStream().use { load(it, PASSWORD) } else load(null, PASSWORD)
    }

    private val curvesAdapter = moshi.adapter(Certificates.Curves::class.java)

    override var curves by CertificatesCurvesDelegate(store, object : PreferenceCodec<Certificates.Curves> {
        override fun decode(text: String) = curvesAdapter.fromJson(text)

        override fun encode(value: Certificates.Curves?) = value?.let(curvesAdapter::toJson)
    })

    private var privateDHex by CertificatesPrivateKeyDelegate(store)

    /** Stores the certificates and the key's curve values that the backend answers; a failed fetch changes nothing. */
    override suspend fun fetchCertificates() {
        val response = (api.fetchCertificates() as? Result.Success)?.data ?: return
        val factory = CertificateFactory.getInstance("X.509")
        mapOf(
            "public_mobile_cert" to response.publicMobileCert,
            "public_root_cert" to response.publicRootCert,
            "public_intermediary_cert" to response.publicIntermediaryCert,
        ).forEach { (alias, pem) -> certificateStore.setCertificateEntry(alias, factory.generateCertificate(pem.byteInputStream())) }
        save()
        curves = Certificates.Curves(response.d, response.x, response.y)
    }

    /** The private value from `certificates_private_d_hex`, decrypted, into [curves]. */
    override suspend fun decryptKey() {
        val bytes = privateDHex?.chunked(2)?.map { it.toInt(16).toByte() }?.toByteArray() ?: return
        val cipher = Cipher.getInstance(CIPHER).apply { init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(128, bytes, 0, IV_SIZE)) }
        curves = curves?.copy(d = cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE).decodeToString())
    }

    /** The private value of [curves], encrypted, into `certificates_private_d_hex`. */
    override suspend fun encryptKey() {
        val d = curves?.d ?: return
        val cipher = Cipher.getInstance(CIPHER).apply { init(Cipher.ENCRYPT_MODE, secretKey()) }
        privateDHex = (cipher.iv + cipher.doFinal(d.encodeToByteArray())).joinToString("") { "%02x".format(it) }
    }

    /** The backend serves the mobile certificate signed with the rest ([fetchCertificates]): the app signs no request of its own. */
    override suspend fun signCsr() {}

    override fun clear() {
        certificateStore.aliases().toList().forEach(certificateStore::deleteEntry)
        save()
        curves = null
        privateDHex = null
    }

    private fun secretKey(): SecretKey = certificateStore.getKey(KEY_ALIAS, PASSWORD) as SecretKey?
        ?: KeyGenerator.getInstance("AES").generateKey().also {
            certificateStore.setEntry(KEY_ALIAS, KeyStore.SecretKeyEntry(it), KeyStore.PasswordProtection(PASSWORD))
            save()
        }

    private fun save() = storeFile.outputStream().use { certificateStore.store(it, PASSWORD) }

    private companion object {
        const val KEY_ALIAS = "certificates_key"
        const val CIPHER = "AES/GCM/NoPadding"
        const val IV_SIZE = 12
        val PASSWORD = "certificates".toCharArray()
    }
}
