/*
 * Converts StaticBulkResponse to and from a JSON object of three lists, each handled by a list
 * adapter looked up once in the constructor. No field is checked here: absent keys leave nulls,
 * unknown keys are skipped, and the object is built as soon as the closing brace is read.
 */
package onekey.inventory.bulk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import onekey.alertfrequency.data.AlertFrequencyResponse
import onekey.data.ItemStatusResponse
import onekey.places.data.PlaceTypeResponse

class StaticBulkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StaticBulkResponse>() {
   /**
    * Entry order fixes the branch numbers in fromJson: statuses 0, placeTypes 1, alertFrequencies
    * 2.
    */
   val options: JsonReader.Options = JsonReader.Options.of("statuses", "placeTypes", "alertFrequencies")

   val nullableListOfItemStatusResponseAdapter: JsonAdapter<List<ItemStatusResponse>?>

   val nullableListOfPlaceTypeResponseAdapter: JsonAdapter<List<PlaceTypeResponse>?>

   val nullableListOfAlertFrequencyResponseAdapter: JsonAdapter<List<AlertFrequencyResponse>?>

   init {
      val annotations = emptySet<Annotation>()
      // MutableList::class.java is java.util.List at runtime, so each lookup asks Moshi for a List
      // of that element type.
      nullableListOfItemStatusResponseAdapter = moshi.adapter(
         Types.newParameterizedType(MutableList::class.java, ItemStatusResponse::class.java), annotations, "statuses"
      )
      nullableListOfPlaceTypeResponseAdapter = moshi.adapter(
         Types.newParameterizedType(MutableList::class.java, PlaceTypeResponse::class.java), annotations, "placeTypes"
      )
      nullableListOfAlertFrequencyResponseAdapter = moshi.adapter(
         Types.newParameterizedType(MutableList::class.java, AlertFrequencyResponse::class.java), annotations, 
         "alertFrequencies"
      )
   }

   /**
    * A repeated key overwrites the earlier list, and an empty object {} yields three null lists.
    */
   override fun fromJson(reader: JsonReader): StaticBulkResponse {
      reader.beginObject()
      var statuses: List<ItemStatusResponse>? = null
      var placeTypes: List<PlaceTypeResponse>? = null
      var alertFrequencies: List<AlertFrequencyResponse>? = null

      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Skips an unmatched name and its value, which selectName leaves unread.
               reader.skipName()
               reader.skipValue()
            }
            0 -> statuses = nullableListOfItemStatusResponseAdapter.fromJson(reader)
            1 -> placeTypes = nullableListOfPlaceTypeResponseAdapter.fromJson(reader)
            2 -> alertFrequencies = nullableListOfAlertFrequencyResponseAdapter.fromJson(reader)
            else -> {
            }
         }
      }

      reader.endObject()
      return StaticBulkResponse(statuses, placeTypes, alertFrequencies)
   }

   /**
    * Null lists are handed to their adapters; whether their keys then appear depends on the
    * writer's serializeNulls setting.
    */
   override fun toJson(writer: JsonWriter, value: StaticBulkResponse?) {
      if (value != null) {
         writer.beginObject()
         writer.name("statuses")
         nullableListOfItemStatusResponseAdapter.toJson(writer, value.statuses)
         writer.name("placeTypes")
         nullableListOfPlaceTypeResponseAdapter.toJson(writer, value.placeTypes)
         writer.name("alertFrequencies")
         nullableListOfAlertFrequencyResponseAdapter.toJson(writer, value.alertFrequencies)
         writer.endObject()
      } else {
         // Null output has to go through a nullSafe() wrapper.
         throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
   }

   override fun toString(): String {
      return "GeneratedJsonAdapter(StaticBulkResponse)"
   }
}
