/*
 * Reads and writes a SimilarModelNumberUpdate as a JSON object with three keys, matched by
 * position in options. Each field that comes back null in the loop, or never appears by the end,
 * is passed along with missingProperties, and a non-empty set throws a JsonDataException listing
 * its entries; otherwise the object is built. toJson writes the three keys in option order.
 */
package onekey.inventory.bulk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import common.HashUtils
import common.StringResolver

class SimilarModelNumberUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<SimilarModelNumberUpdate>() {
   val options: JsonReader.Options = JsonReader.Options.of("existingUserItemId", "manufacturerId", 
      "modelNumber")

   /**
    * Looked up for Long::class.java, the primitive long, and shared by existingUserItemId and
    * manufacturerId.
    */
   val longAdapter: JsonAdapter<Long>

   val stringAdapter: JsonAdapter<String>

   init {
      val annotations = emptySet<Annotation>()
      longAdapter = moshi.adapter(Long::class.java, annotations, "existingUserItemId")
      stringAdapter = moshi.adapter(String::class.java, annotations, "modelNumber")
   }

   /**
    * Locals stay nullable until the end so that a value never read can be told apart from one that
    * was; a manufacturerId of -1 is an ordinary value and passes the null checks.
    */
   override fun fromJson(reader: JsonReader): SimilarModelNumberUpdate {
      var missingProperties: Set<String> = emptySet()
      reader.beginObject()
      var existingUserItemId: Long? = null
      var manufacturerId: Long? = null
      var modelNumber: String? = null
      // Set when a field was present but null, so it is not reported again as missing.
      var existingUserItemIdWasNull = false
      var manufacturerIdWasNull = false
      var modelNumberWasNull = false

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // An unmatched name is not consumed by selectName, so the name and its value are
               // skipped together.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               existingUserItemId = longAdapter.fromJson(reader)
               if (existingUserItemId == null) {
                  missingProperties = StringResolver.i(
                     "existingUserItemId", "existingUserItemId", reader, missingProperties
                  )
                  existingUserItemIdWasNull = true
               }
            }
            1 -> {
               manufacturerId = longAdapter.fromJson(reader)
               if (manufacturerId == null) {
                  missingProperties = StringResolver.i(
                     "manufacturerId", "manufacturerId", reader, missingProperties
                  )
                  manufacturerIdWasNull = true
               }
            }
            2 -> {
               modelNumber = stringAdapter.fromJson(reader)
               if (modelNumber == null) {
                  missingProperties = StringResolver.i(
                     "modelNumber", "modelNumber", reader, missingProperties
                  )
                  modelNumberWasNull = true
               }
            }
            else -> {
            }
         }
      }

      reader.endObject()
      // These checks follow endObject, so key order in the object does not matter; e.g.
      // modelNumber sent before existingUserItemId still fills both before any check runs.
      if (!existingUserItemIdWasNull && existingUserItemId == null) {
         missingProperties = HashUtils.e(
            "existingUserItemId", "existingUserItemId", reader, missingProperties
         )
      }

      if (!manufacturerIdWasNull && manufacturerId == null) {
         missingProperties = HashUtils.e(
            "manufacturerId", "manufacturerId", reader, missingProperties
         )
      }

      if (!modelNumberWasNull && modelNumber == null) {
         missingProperties = HashUtils.e(
            "modelNumber", "modelNumber", reader, missingProperties
         )
      }

      if (missingProperties.isEmpty()) {
         // The casts assume all three locals are non-null whenever no entries were collected.
         return SimilarModelNumberUpdate(existingUserItemId as Long, manufacturerId as Long, 
            modelNumber as String
         )
      } else {
         throw JsonDataException(missingProperties.joinToString("\n"))
      }
   }

   override fun toJson(writer: JsonWriter, value: SimilarModelNumberUpdate?) {
      if (value != null) {
         writer.beginObject()
         writer.name("existingUserItemId")
         longAdapter.toJson(writer, value.existingUserItemId)
         writer.name("manufacturerId")
         longAdapter.toJson(writer, value.manufacturerId)
         writer.name("modelNumber")
         stringAdapter.toJson(writer, value.modelNumber)
         writer.endObject()
      } else {
         // Null output has to go through a nullSafe() wrapper of this adapter.
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(SimilarModelNumberUpdate)"
   }
}
