/*
 * Moshi adapter that converts CertificateResponse to and from a JSON object with seven string
 * fields. fromJson reads keys in any order and skips unknown ones. It gathers every absent or null
 * field into one set, so a single JsonDataException lists all the problems. toJson writes the
 * fields in declaration order and rejects a null value.
 */
package onekey.openlink.certificates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.collectMissingProperty
import jsonerrors.collectUnexpectedNull

internal class CertificateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CertificateResponse>() {
    /**
     * The index of each name here is its branch number in fromJson's when, so reordering the names
     * breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "commonName",
        "publicMobileCert",
        "publicRootCert",
        "publicIntermediaryCert",
        "x",
        "y",
        "d"
    )

    /**
     * One String adapter is shared by all seven fields, since each one is a plain String.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "commonName")

    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun fromJson(reader: JsonReader): CertificateResponse {
        // Each value stays null until its key is read with a non-null value.
        var commonName: String? = null
        var publicMobileCert: String? = null
        var publicRootCert: String? = null
        var publicIntermediaryCert: String? = null
        var x: String? = null
        var y: String? = null
        var d: String? = null

        // A Set flag marks a field already reported as null, so the missing-property checks below
        // skip it and each field is reported only once.
        var commonNameSet = false
        var publicMobileCertSet = false
        var publicRootCertSet = false
        var publicIntermediaryCertSet = false
        var xSet = false
        var ySet = false
        var dSet = false
        // Passed through every collect call, each of which receives this set and returns the
        // updated one.
        var missing: Set<String> = emptySet()

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key matches none of
            // them.
            when (reader.selectName(options)) {
                -1 -> {
                    // For -1 the name has not been consumed, so skipName and then skipValue drop
                    // the whole unknown pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is recorded instead of being thrown at once, and reading
                    // continues with the next key.
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull("commonName", "commonName", reader, missing)
                        commonNameSet = true
                    } else {
                        commonName = value
                    }
                }
                1 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull("publicMobileCert", "publicMobileCert", reader, missing)
                        publicMobileCertSet = true
                    } else {
                        publicMobileCert = value
                    }
                }
                2 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull("publicRootCert", "publicRootCert", reader, missing)
                        publicRootCertSet = true
                    } else {
                        publicRootCert = value
                    }
                }
                3 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull(
                            "publicIntermediaryCert",
                            "publicIntermediaryCert",
                            reader,
                            missing
                        )
                        publicIntermediaryCertSet = true
                    } else {
                        publicIntermediaryCert = value
                    }
                }
                4 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull("x", "x", reader, missing)
                        // With duplicate keys the later value wins, but a recorded null stays in
                        // missing; for {"x":null,"x":"a"} x becomes "a" and the parse still
                        // throws.
                        xSet = true
                    } else {
                        x = value
                    }
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull("y", "y", reader, missing)
                        ySet = true
                    } else {
                        y = value
                    }
                }
                6 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = collectUnexpectedNull("d", "d", reader, missing)
                        dSet = true
                    } else {
                        d = value
                    }
                }
            }
        }
        reader.endObject()

        // A field counts as missing only if its key never held a value and was not already
        // reported as null; JSON holding only commonName adds six entries here.
        if (!commonNameSet && commonName == null) {
            missing = collectMissingProperty("commonName", "commonName", reader, missing)
        }
        if (!publicMobileCertSet && publicMobileCert == null) {
            missing = collectMissingProperty("publicMobileCert", "publicMobileCert", reader, missing)
        }
        if (!publicRootCertSet && publicRootCert == null) {
            missing = collectMissingProperty("publicRootCert", "publicRootCert", reader, missing)
        }
        if (!publicIntermediaryCertSet && publicIntermediaryCert == null) {
            missing = collectMissingProperty("publicIntermediaryCert", "publicIntermediaryCert", reader, missing)
        }
        if (!xSet && x == null) {
            missing = collectMissingProperty("x", "x", reader, missing)
        }
        if (!ySet && y == null) {
            missing = collectMissingProperty("y", "y", reader, missing)
        }
        if (!dSet && d == null) {
            missing = collectMissingProperty("d", "d", reader, missing)
        }
        // Throws one exception whose message joins the collected entries with newlines, so two
        // missing fields give two lines.
        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString("\n"))
        }

        // The !! assertions cannot fail here, because every null field has already added an entry
        // and caused the throw above.
        return CertificateResponse(
            commonName!!,
            publicMobileCert!!,
            publicRootCert!!,
            publicIntermediaryCert!!,
            x!!,
            y!!,
            d!!
        )
    }

    /**
     * A null value is refused here; callers that need JSON null output wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CertificateResponse?) {
        if (value == null) {
            throw java.lang.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all seven names in declaration order; fromJson does not depend on key order.
        writer.beginObject()
        writer.name("commonName")
        stringAdapter.toJson(writer, value.commonName)
        writer.name("publicMobileCert")
        stringAdapter.toJson(writer, value.publicMobileCert)
        writer.name("publicRootCert")
        stringAdapter.toJson(writer, value.publicRootCert)
        writer.name("publicIntermediaryCert")
        stringAdapter.toJson(writer, value.publicIntermediaryCert)
        writer.name("x")
        stringAdapter.toJson(writer, value.x)
        writer.name("y")
        stringAdapter.toJson(writer, value.y)
        writer.name("d")
        stringAdapter.toJson(writer, value.d)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CertificateResponse)"

}
