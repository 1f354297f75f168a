/*
 * Reads and writes SecureLinkResponse through a Moshi polymorphic adapter that picks the subtype
 * from the JSON "action" key: "done", "error", "send-e" and "send-u" map to Done, Error,
 * SendEncrypted and SendUnencrypted.
 */
package onekey.openlink.secure.link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * JsonAdapter for SecureLinkResponse.
 * */
class SecureLinkResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SecureLinkResponse>() {

    /**
     * The cast is needed because create returns an adapter of unspecified type. An action label
     * other than the four listed here fails to read.
     */
    private val secureLinkResponseAdapter = PolymorphicJsonAdapterFactory.of(
        SecureLinkResponse::class.java,
        "action"
    ).withSubtype(
        SecureLinkResponse.Done::class.java, "done"
    ).withSubtype(
        SecureLinkResponse.Error::class.java, "error"
    ).withSubtype(
        SecureLinkResponse.SendEncrypted::class.java, "send-e"
    ).withSubtype(
        SecureLinkResponse.SendUnencrypted::class.java, "send-u"
    ).create(SecureLinkResponse::class.java, emptySet(), moshi) as JsonAdapter<SecureLinkResponse>

    override fun fromJson(reader: JsonReader): SecureLinkResponse? {
        return secureLinkResponseAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: SecureLinkResponse?) {
        secureLinkResponseAdapter.toJson(writer, value)
    }

    override fun toString(): String {
        return "GeneratedSealedJsonAdapter(SecureLinkResponse)"
    }
}
