/*
 * Property delegate that reads and writes a nullable String directly in a PreferenceStore under
 * the key certificates_private_d_hex, with no encoding. The owner and property are ignored, so all
 * such properties share that one entry.
 */
package onekey.openlink.certificates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.PreferenceStore

internal class CertificatesPrivateKeyDelegate(
    private val store: PreferenceStore
) : ReadWriteProperty<Any?, String?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return store.read(String::class.java, "certificates_private_d_hex")
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        store.write(value, "certificates_private_d_hex")
    }

}
