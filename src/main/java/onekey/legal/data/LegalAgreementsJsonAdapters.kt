/*
 * Turns the legacy agreements API's three JSON shapes into their data classes and back. Each
 * adapter's fromJson goes through readObject, which fills an array in the order of the adapter's
 * option names, and builds the object from that array by index. So the option list, the array size
 * and the constructor's argument order must stay in step. Each toJson writes every field under its
 * name, in the same order.
 */
package onekey.legal.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/** Reads an object's named values into [values] by their index in [options]; others are skipped. */
private fun JsonReader.readObject(options: JsonReader.Options, values: Array<Any?>, read: (Int) -> Any?) {
    // The lambda gets the matched index, so one adapter can choose a reader per field. If a name
    // appears twice, the later value wins. A name not in the list returns -1 from selectName and
    // is skipped along with its value, which keeps the reader in position.
    beginObject()
    while (hasNext()) {
        val index = selectName(options)
        if (index >= 0) values[index] = read(index) else { skipName(); skipValue() }
    }
    endObject()
}

/** AgreementResponse's JSON, as Moshi finds it for the class's @JsonClass; every field may be missing. */
class AgreementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementResponse>() {
    private val names = listOf("emailConsent", "smsConsent", "phoneConsent", "termsAccepted", "consentAccepted", "privacyAccepted")
    private val options = JsonReader.Options.of(*names.toTypedArray())
    /**
     * Uses the boxed Boolean type so a field can be absent; such a field keeps the array's null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType)

    override fun fromJson(reader: JsonReader): AgreementResponse {
        val v = arrayOfNulls<Any>(names.size)
        reader.readObject(options, v) { booleanAdapter.fromJson(reader) }
        // Indices 0 to 5 follow names. For example, {"termsAccepted":true} gives null for every
        // field except termsAccepted, which is true.
        return AgreementResponse(v[0] as Boolean?, v[1] as Boolean?, v[2] as Boolean?, v[3] as Boolean?, v[4] as Boolean?, v[5] as Boolean?)
    }

    override fun toJson(writer: JsonWriter, value: AgreementResponse?) {
        // A null value throws IllegalArgumentException rather than writing a JSON null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        val values = listOf(value.emailConsent, value.smsConsent, value.phoneConsent, value.termsAccepted, value.consentAccepted, value.privacyAccepted)
        writer.beginObject()
        names.zip(values).forEach { (name, flag) -> writer.name(name); booleanAdapter.toJson(writer, flag) }
        writer.endObject()
    }
}

/** AgreementRequest's JSON, as Moshi finds it for the class's @JsonClass. */
class AgreementRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AgreementRequest>() {
    private val names = listOf("email", "agreementType", "emailConsent", "smsConsent", "phoneConsent")
    private val options = JsonReader.Options.of(*names.toTypedArray())
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType)
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType)

    /**
     * Index 0 reads email, index 1 reads agreementType and indices 2 to 4 read the three consents,
     * matching the order of names.
     */
    private fun adapterAt(index: Int): JsonAdapter<*> = when (index) {
        0 -> stringAdapter
        1 -> intAdapter
        else -> booleanAdapter
    }

    override fun fromJson(reader: JsonReader): AgreementRequest {
        val v = arrayOfNulls<Any>(names.size)
        reader.readObject(options, v) { adapterAt(it).fromJson(reader) }
        // A consent flag that is missing or not true becomes false, but email and agreementType
        // stay null. For example, {"agreementType":2,"smsConsent":true} gives
        // AgreementRequest(null, 2, false, true, false).
        return AgreementRequest(v[0] as String?, v[1] as Int?, v[2] == true, v[3] == true, v[4] == true)
    }

    override fun toJson(writer: JsonWriter, value: AgreementRequest?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("email"); stringAdapter.toJson(writer, value.email)
        writer.name("agreementType"); intAdapter.toJson(writer, value.agreementType)
        writer.name("emailConsent"); booleanAdapter.toJson(writer, value.emailConsent)
        writer.name("smsConsent"); booleanAdapter.toJson(writer, value.smsConsent)
        writer.name("phoneConsent"); booleanAdapter.toJson(writer, value.phoneConsent)
        writer.endObject()
    }
}

/** LegalAgreementsUrlResponse's JSON, as Moshi finds it for the class's @JsonClass; either address may be missing. */
class LegalAgreementsUrlResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LegalAgreementsUrlResponse>() {
    private val options = JsonReader.Options.of("eulaUrl", "alternateEulaUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java)

    override fun fromJson(reader: JsonReader): LegalAgreementsUrlResponse {
        // The size 2 matches the two option names: index 0 is eulaUrl and index 1 is
        // alternateEulaUrl.
        val v = arrayOfNulls<Any>(2)
        reader.readObject(options, v) { stringAdapter.fromJson(reader) }
        return LegalAgreementsUrlResponse(v[0] as String?, v[1] as String?)
    }

    override fun toJson(writer: JsonWriter, value: LegalAgreementsUrlResponse?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("eulaUrl"); stringAdapter.toJson(writer, value.eulaUrl)
        writer.name("alternateEulaUrl"); stringAdapter.toJson(writer, value.alternateEulaUrl)
        writer.endObject()
    }
}
