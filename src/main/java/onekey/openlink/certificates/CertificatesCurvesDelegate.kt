/*
 * Property delegate that keeps a Curves value in a PreferenceStore under the key
 * certificates_curves. It encodes with the codec on write and decodes the stored String on read.
 * The owner and property are ignored, so every delegated property shares this one entry.
 */
package onekey.openlink.certificates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import prefs.PreferenceCodec
import prefs.PreferenceStore

internal class CertificatesCurvesDelegate(
    private val store: PreferenceStore,
    private val codec: PreferenceCodec<Certificates.Curves>
) : ReadWriteProperty<Any?, Certificates.Curves?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): Certificates.Curves? {
        // A missing entry gives null without calling the codec.
        return store.read(String::class.java, "certificates_curves")?.let {
            codec.decode(it)
        }
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Certificates.Curves?) {
        // A null value is passed to the codec too, and whatever it returns is written.
        val encoded = codec.encode(value)
        store.write(encoded, "certificates_curves")
    }

}
