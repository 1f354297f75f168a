/*
 * Reads and writes DtwCertification as a JSON object whose four keys must all be present and
 * non-null. fromJson routes each key by its options index to the boolean, Seconds or Int adapter,
 * remembers explicit nulls in flags, and ignores unknown keys. Once the object is closed, it
 * reports each key that never appeared and throws a single JsonDataException listing every
 * message; otherwise it builds the record. toJson writes the keys in the same order as options.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonerrors.HashUtils
import jsonerrors.StringResolver
import pairs.NullValueException
import time.Seconds

class DtwCertificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DtwCertification>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 3 must keep the same
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("certified", "lastCertified",
        "fastensSinceCertification", "fastensOutOfCertification")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "certified")
    private val secondsAdapter: JsonAdapter<Seconds> = moshi.adapter(Seconds::class.java, emptySet(), "lastCertified")
    /**
     * Also decodes and encodes fastensOutOfCertification, because both counts share this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "fastensSinceCertification")

    public override fun toString(): String = "GeneratedJsonAdapter(DtwCertification)"

    public override fun fromJson(reader: JsonReader): DtwCertification {
      // Every null or missing property is collected before failing.
      var errors: Set<String> = emptySet()
      var certified: Boolean? = null
      var lastCertified: Seconds? = null
      var fastensSinceCertification: Int? = null
      var fastensOutOfCertification: Int? = null
      // These flags record a key given as JSON null, so the missing check after endObject skips
      // that key and the property is reported once, as null.
      var certifiedSetToNull = false
      var lastCertifiedSetToNull = false
      var fastensSinceCertificationSetToNull = false
      var fastensOutOfCertificationSetToNull = false
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            reader.skipName()
            reader.skipValue()
          }
          0 -> {
            // If certified appears twice, the later value wins. An earlier null still leaves its
            // flag and message, so the parse fails anyway.
            val result = booleanAdapter.fromJson(reader)
            if (result == null) {
              errors = StringResolver.unexpectedNull("certified", "certified", reader, errors)
              certifiedSetToNull = true
            } else {
              certified = result
            }
          }
          1 -> {
            val result = secondsAdapter.fromJson(reader)
            if (result == null) {
              errors = StringResolver.unexpectedNull("lastCertified", "lastCertified", reader, errors)
              lastCertifiedSetToNull = true
            } else {
              lastCertified = result
            }
          }
          2 -> {
            val result = intAdapter.fromJson(reader)
            if (result == null) {
              errors = StringResolver.unexpectedNull("fastensSinceCertification",
                  "fastensSinceCertification", reader, errors)
              fastensSinceCertificationSetToNull = true
            } else {
              fastensSinceCertification = result
            }
          }
          3 -> {
            val result = intAdapter.fromJson(reader)
            if (result == null) {
              errors = StringResolver.unexpectedNull("fastensOutOfCertification",
                  "fastensOutOfCertification", reader, errors)
              fastensOutOfCertificationSetToNull = true
            } else {
              fastensOutOfCertification = result
            }
          }
        }
      }
      reader.endObject()
      // For {"certified": true, "extra": 1}, the extra key is skipped and three missing-property
      // messages are added: one for lastCertified and one for each count.
      if (!certifiedSetToNull && certified == null) {
        errors = HashUtils.missingProperty("certified", "certified", reader, errors)
      }
      if (!lastCertifiedSetToNull && lastCertified == null) {
        errors = HashUtils.missingProperty("lastCertified", "lastCertified", reader, errors)
      }
      if (!fastensSinceCertificationSetToNull && fastensSinceCertification == null) {
        errors = HashUtils.missingProperty("fastensSinceCertification", "fastensSinceCertification", reader, errors)
      }
      if (!fastensOutOfCertificationSetToNull && fastensOutOfCertification == null) {
        errors = HashUtils.missingProperty("fastensOutOfCertification", "fastensOutOfCertification", reader, errors)
      }
      // Throwing here, before the assertions, means a partly filled record is never built.
      if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString("\n"))
      }
      return DtwCertification(
          certified = certified!!,
          lastCertified = lastCertified!!,
          fastensSinceCertification = fastensSinceCertification!!,
          fastensOutOfCertification = fastensOutOfCertification!!
      )
    }

    /**
     * value_ must be non-null; the nullSafe wrapper is the way to write a null instead.
     */
    public override fun toJson(writer: JsonWriter, value_: DtwCertification?) {
      if (value_ == null) {
        throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("certified")
      booleanAdapter.toJson(writer, value_.certified)
      writer.name("lastCertified")
      secondsAdapter.toJson(writer, value_.lastCertified)
      writer.name("fastensSinceCertification")
      intAdapter.toJson(writer, value_.fastensSinceCertification)
      writer.name("fastensOutOfCertification")
      intAdapter.toJson(writer, value_.fastensOutOfCertification)
      writer.endObject()
    }
}
