/*
 * Converts DefaultModeSetup objects to and from JSON objects through Moshi. fromJson walks the
 * object's keys once and matches each one against options. It hands each value to one of four
 * element adapters, which are fetched from the Moshi instance when the adapter is built. It keeps
 * every problem it finds and throws them all together once the object has closed. toJson writes
 * the six keys back in a fixed order from the value's properties.
 */
package onekey.tools.moded.values.featureitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DefaultModeSetupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DefaultModeSetup>() {
  /**
   * The position of each name is the index that selectName returns, so 0 is modeAddress and 5 is
   * features. Reordering this list without renumbering the when branches would send values into
   * the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("modeAddress", "interfaceId",
      "setupId", "name", "setupData", "features")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "modeAddress")

  /**
   * One Int adapter serves both interfaceId and setupId. The third argument only labels the
   * lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "interfaceIdValue")

  /**
   * The boxed Int type lets a JSON null for setupData become a Kotlin null instead of an error.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "setupData")

  private val featuresAdapter: JsonAdapter<List<DefaultModeSetupFeature>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DefaultModeSetupFeature::class.java),
      emptySet(), "features")

  /**
   * Each required field has a value variable and a WasNull flag, and the flag keeps a key that was
   * sent as null from also being reported as missing. Example: {"modeAddress":null,"setupData":3}
   * gives one unexpected-null message and four missing messages (interfaceId, setupId, name,
   * features), all thrown as one JsonDataException.
   */
  override fun fromJson(reader: JsonReader): DefaultModeSetup {
    // Every problem is collected so that all of them are reported together.
    var errors: Set<String> = emptySet()
    var modeAddress: String? = null
    var interfaceId: Int? = null
    var setupId: Int? = null
    var name: String? = null
    var setupData: Int? = null
    var features: List<DefaultModeSetupFeature>? = null
    var modeAddressWasNull = false
    var interfaceIdWasNull = false
    var setupIdWasNull = false
    var nameWasNull = false
    var featuresWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. If an earlier copy was null, its message
      // stays in errors, so the read still fails.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("modeAddress", "modeAddress", reader).message.orEmpty()
            modeAddressWasNull = true
          } else {
            modeAddress = value
          }
        }
        1 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("interfaceIdValue", "interfaceId", reader).message.orEmpty()
            interfaceIdWasNull = true
          } else {
            interfaceId = value
          }
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("setupIdValue", "setupId", reader).message.orEmpty()
            setupIdWasNull = true
          } else {
            setupId = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("name", "name", reader).message.orEmpty()
            nameWasNull = true
          } else {
            name = value
          }
        }
        4 -> {
          // setupData is optional: a null or an absent key both leave it null, and no flag or
          // message is kept for it.
          setupData = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          val value = featuresAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("features", "features", reader).message.orEmpty()
            featuresWasNull = true
          } else {
            features = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so every key has already been seen.
    if (!modeAddressWasNull && modeAddress == null) {
      errors = errors + Util.missingProperty("modeAddress", "modeAddress", reader).message.orEmpty()
    }
    if (!interfaceIdWasNull && interfaceId == null) {
      errors = errors + Util.missingProperty("interfaceIdValue", "interfaceId", reader).message.orEmpty()
    }
    if (!setupIdWasNull && setupId == null) {
      errors = errors + Util.missingProperty("setupIdValue", "setupId", reader).message.orEmpty()
    }
    if (!nameWasNull && name == null) {
      errors = errors + Util.missingProperty("name", "name", reader).message.orEmpty()
    }
    if (!featuresWasNull && features == null) {
      errors = errors + Util.missingProperty("features", "features", reader).message.orEmpty()
    }
    // Each message becomes its own line of the exception text.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! assertions cannot fail here, because any required field left null added a message
    // above, and a non-empty set has already thrown.
    return DefaultModeSetup(
        modeAddress!!,
        interfaceId!!,
        setupId!!,
        name!!,
        setupData,
        features!!
    )
  }

  /**
   * A null value is rejected rather than written as JSON null. Callers who need JSON null must
   * wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: DefaultModeSetup?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("modeAddress")
    stringAdapter.toJson(writer, value.modeAddress)
    writer.name("interfaceId")
    intAdapter.toJson(writer, value.interfaceIdValue)
    writer.name("setupId")
    intAdapter.toJson(writer, value.setupIdValue)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("setupData")
    nullableIntAdapter.toJson(writer, value.setupData)
    writer.name("features")
    featuresAdapter.toJson(writer, value.features)
    writer.endObject()
  }

  /**
   * The 39 is only the builder's starting capacity; the resulting text does not depend on it.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DefaultModeSetup").append(')')
    }
}
