/*
 * Reads and writes FeatureItemEntity objects as JSON through Moshi, handling the object's ten keys
 * in a single pass. fromJson matches each key against options and sends its value to the element
 * adapter for its type. It enforces presence only for productId, featureSetVersion, isDefault,
 * ixdaVexId and eventsPerServicePeriod; the two strings and three lists may be null or absent. All
 * problems are gathered and thrown as one exception after the object closes, and toJson writes the
 * ten keys back in declaration order.
 */
package onekey.tools.moded.values.featureitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import onekey.data.primitive.ProductId

/**
 * All seven element adapters are looked up from moshi once, when the adapter is built, and reused
 * on every call.
 */
class FeatureItemEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeatureItemEntity>() {
  /**
   * A name's index in this list is its branch number in fromJson, from 0 for productId to 9 for
   * defaultModeSetups. The order must stay in step with those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productId", "modelNumber",
      "featureSetVersion", "isDefault", "minimumMemoryMapVersion", "ixdaVexId",
      "eventsPerServicePeriod", "features", "setups", "defaultModeSetups")

  /**
   * ProductId is read and written whole by whichever adapter moshi supplies for it; this class
   * never looks inside it.
   */
  private val productIdAdapter: JsonAdapter<ProductId> = moshi.adapter(ProductId::class.java,
      emptySet(), "productId")

  /**
   * This nullable String adapter is shared by modelNumber and minimumMemoryMapVersion, so either
   * may be JSON null without a message.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "modelNumber")

  /**
   * Shared by the three required Int fields featureSetVersion, ixdaVexId and
   * eventsPerServicePeriod.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "featureSetVersion")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isDefault")

  /**
   * The three list adapters are typed nullable, so a JSON null list is stored as null. Each
   * element is read by whatever adapter moshi gives for Feature, Setup or DefaultModeSetup.
   */
  private val featuresAdapter: JsonAdapter<List<Feature>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Feature::class.java), emptySet(),
      "features")

  private val setupsAdapter: JsonAdapter<List<Setup>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Setup::class.java), emptySet(),
      "setups")

  private val defaultModeSetupsAdapter: JsonAdapter<List<DefaultModeSetup>?> =
			moshi.adapter(Types.newParameterizedType(List::class.java, DefaultModeSetup::class.java),
			emptySet(), "defaultModeSetups")

  /**
   * A required key that is present as null records an unexpected-null message at once and sets its
   * WasNull flag. After endObject, a required field that is still null and has no flag is reported
   * as missing. Example: an object holding only isDefault:true and features:null gives four
   * missing messages (productId, featureSetVersion, ixdaVexId, eventsPerServicePeriod) and none
   * for features.
   */
  override fun fromJson(reader: JsonReader): FeatureItemEntity {
    // Every problem is collected so that all of them are reported together.
    var errors: Set<String> = emptySet()
    var productId: ProductId? = null
    var modelNumber: String? = null
    var featureSetVersion: Int? = null
    var isDefault: Boolean? = null
    var minimumMemoryMapVersion: String? = null
    var ixdaVexId: Int? = null
    var eventsPerServicePeriod: Int? = null
    var features: List<Feature>? = null
    var setups: List<Setup>? = null
    var defaultModeSetups: List<DefaultModeSetup>? = null
    var productIdWasNull = false
    var featureSetVersionWasNull = false
    var isDefaultWasNull = false
    var ixdaVexIdWasNull = false
    var eventsPerServicePeriodWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its later value. A message already recorded for an earlier null
      // stays, so the read still fails.
      when (reader.selectName(options)) {
        0 -> {
          val value = productIdAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("productId", "productId", reader).message.orEmpty()
            productIdWasNull = true
          } else {
            productId = value
          }
        }
        1 -> {
          // modelNumber is optional: a null or a missing key leaves it null and records no
          // message.
          modelNumber = stringAdapter.fromJson(reader)
        }
        2 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("featureSetVersion", "featureSetVersion",
                reader).message.orEmpty()
            featureSetVersionWasNull = true
          } else {
            featureSetVersion = value
          }
        }
        3 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("isDefault", "isDefault", reader).message.orEmpty()
            isDefaultWasNull = true
          } else {
            isDefault = value
          }
        }
        4 -> {
          // This uses the same nullable adapter as modelNumber, so the same optional rule applies.
          minimumMemoryMapVersion = stringAdapter.fromJson(reader)
        }
        5 -> {
          // ixdaVexId is the value that FeatureItemEntity later exposes as both id and itemId.
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("ixdaVexId", "ixdaVexId",
                reader).message.orEmpty()
            ixdaVexIdWasNull = true
          } else {
            ixdaVexId = value
          }
        }
        6 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("eventsPerServicePeriod", "eventsPerServicePeriod",
                reader).message.orEmpty()
            eventsPerServicePeriodWasNull = true
          } else {
            eventsPerServicePeriod = value
          }
        }
        7 -> {
          // The three list keys have no presence check, so null, absent and present are all
          // accepted.
          features = featuresAdapter.fromJson(reader)
        }
        8 -> {
          setups = setupsAdapter.fromJson(reader)
        }
        9 -> {
          defaultModeSetups = defaultModeSetupsAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only once the whole object has been consumed, so no key that is still to
    // come can be reported as missing.
    if (!productIdWasNull && productId == null) {
      errors = errors + Util.missingProperty("productId", "productId", reader).message.orEmpty()
    }
    if (!featureSetVersionWasNull && featureSetVersion == null) {
      errors = errors + Util.missingProperty("featureSetVersion", "featureSetVersion",
          reader).message.orEmpty()
    }
    if (!isDefaultWasNull && isDefault == null) {
      errors = errors + Util.missingProperty("isDefault", "isDefault", reader).message.orEmpty()
    }
    if (!ixdaVexIdWasNull && ixdaVexId == null) {
      errors = errors + Util.missingProperty("ixdaVexId", "ixdaVexId",
          reader).message.orEmpty()
    }
    if (!eventsPerServicePeriodWasNull && eventsPerServicePeriod == null) {
      errors = errors + Util.missingProperty("eventsPerServicePeriod", "eventsPerServicePeriod",
          reader).message.orEmpty()
    }
    // The messages are joined one per line into a single JsonDataException.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! calls cannot fail here: every required field still null produced a message, and a
    // non-empty set has already thrown.
    return FeatureItemEntity(
        productId!!, modelNumber, featureSetVersion!!, isDefault!!, minimumMemoryMapVersion,
        ixdaVexId!!, eventsPerServicePeriod!!, features, setups, defaultModeSetups
    )
  }

  /**
   * Writes all ten keys in declaration order. A null value throws NullPointerException instead of
   * producing JSON null; callers who need JSON null can wrap this adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value: FeatureItemEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productId")
    productIdAdapter.toJson(writer, value.productId)
    writer.name("modelNumber")
    stringAdapter.toJson(writer, value.modelNumber)
    writer.name("featureSetVersion")
    intAdapter.toJson(writer, value.featureSetVersion)
    writer.name("isDefault")
    booleanAdapter.toJson(writer, value.isDefault)
    writer.name("minimumMemoryMapVersion")
    stringAdapter.toJson(writer, value.minimumMemoryMapVersion)
    writer.name("ixdaVexId")
    intAdapter.toJson(writer, value.ixdaVexId)
    writer.name("eventsPerServicePeriod")
    intAdapter.toJson(writer, value.eventsPerServicePeriod)
    writer.name("features")
    featuresAdapter.toJson(writer, value.features)
    writer.name("setups")
    setupsAdapter.toJson(writer, value.setups)
    writer.name("defaultModeSetups")
    defaultModeSetupsAdapter.toJson(writer, value.defaultModeSetups)
    writer.endObject()
  }

  /**
   * The 44 is only the builder's initial capacity.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FeatureItemEntity").append(')')
    }
}
