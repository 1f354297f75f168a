/*
 * Converts SecureLinkResponse.Done to and from a JSON object with the keys mpbid and payload.
 * fromJson skips unknown keys and collects an error for each key that is null or absent. It throws
 * one JsonDataException listing them all before building the object. toJson writes both keys and
 * rejects a null value.
 */
package onekey.openlink.secure.link

import jsonerrors.MissingPropertyErrors
import jsonerrors.UnexpectedNullErrors

import onekey.data.primitive.Mpbid

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JsonAdapter for SecureLinkResponse.Done.
 * */
class SecureLinkResponse_DoneJsonAdapter(moshi: Moshi) : JsonAdapter<SecureLinkResponse.Done>() {
    /**
     * Index 0 is mpbid and 1 is payload; the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mpbid", "payload")

    private val mpbidAdapter: JsonAdapter<Mpbid> =
        moshi.adapter(Mpbid::class.java, emptySet(), "mpbid")

    private val payloadAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "payload")

    override fun fromJson(reader: JsonReader): SecureLinkResponse.Done {
        // Every unexpected null and missing property is collected before failing.
        var errorSetMarker: Set<String> = emptySet()
        return with(reader) {
            beginObject()
            var mpbid: Mpbid? = null
            // Raised only when the key was present with a null value, so the missing-property
            // check after the loop does not report that key again.
            var mpbid_set = false
            var payload: String? = null
            var payload_set = false
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        // selectName returns -1 without consuming an unknown name, such as the
                        // action key the polymorphic adapter leaves in the object, so the name is
                        // skipped and then its value.
                        skipName()
                        skipValue()
                    }

                    0 -> {
                        mpbid = mpbidAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add("mpbid", "mpbid", this, errorSetMarker)
                            mpbid_set = true
                            mpbid
                        }
                    }

                    1 -> {
                        payload = payloadAdapter.fromJson(reader) ?: run {
                            errorSetMarker = UnexpectedNullErrors.add("payload", "payload", this, errorSetMarker)
                            payload_set = true
                            payload
                        }
                    }
                }
            }
            endObject()
            // For example, {"payload": "x"} adds only a missing-property error for mpbid, while
            // {"mpbid": null, "payload": "x"} adds only an unexpected-null error for it.
            if (!mpbid_set && mpbid == null) {
                errorSetMarker = MissingPropertyErrors.add("mpbid", "mpbid", this, errorSetMarker)
            }
            if (!payload_set && payload == null) {
                errorSetMarker = MissingPropertyErrors.add("payload", "payload", this, errorSetMarker)
            }
            if (errorSetMarker.size != 0) {
                throw JsonDataException(errorSetMarker.joinToString("\n"))
            }

            // Both !! hold, because a null or absent value for either key would have thrown above.
            SecureLinkResponse.Done(
                mpbid = mpbid!!,
                payload = payload!!
            )
        }
    }

    /**
     * Writes only mpbid and payload. When the value goes through SecureLinkResponseJsonAdapter,
     * the polymorphic adapter adds the action label, not this method.
     */
    override fun toJson(writer: JsonWriter, value: SecureLinkResponse.Done?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mpbid")
        this.mpbidAdapter.toJson(writer, value.mpbid)
        writer.name("payload")
        this.payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SecureLinkResponse.Done)"
    }
}
