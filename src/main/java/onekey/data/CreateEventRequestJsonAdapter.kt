/*
 * Maps CreateEventRequest to and from a JSON object keyed "Events" and "Client", passing the
 * LogEvent list and the Client to adapters taken from the supplied Moshi. fromJson fills two local
 * variables while it walks the object, and it builds the request only after endObject has consumed
 * the closing brace. Both properties are nullable, so an absent or null key leaves its value null
 * and nothing is reported. toJson writes both keys every time, in the same order.
 */
package onekey.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import pairs.NullValueException

class CreateEventRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateEventRequest>() {
    /**
     * Position in this list is the index that selectName returns, so 0 is Events and 1 is Client
     * in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Events", "Client")
    private val nullableListOfNullableEAdapter: JsonAdapter<List<LogEvent?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LogEvent::class.java), emptySet(), "events")
    private val nullableClientAdapter: JsonAdapter<Client?> = moshi.adapter(Client::class.java, emptySet(), "client")

    override fun toString(): String = "GeneratedJsonAdapter(CreateEventRequest)"

    public override fun fromJson(reader: JsonReader): CreateEventRequest {
      reader.beginObject()
      var events: List<LogEvent?>? = null
      var client: Client? = null
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          -1 -> {
            // Unknown keys come back as index -1. Their name and whole value are skipped so the
            // reader stops at the next key.
            reader.skipName()
            reader.skipValue()
          }
          0 -> events = nullableListOfNullableEAdapter.fromJson(reader)
          1 -> client = nullableClientAdapter.fromJson(reader)
        }
      }
      reader.endObject()
      return CreateEventRequest(
          events = events,
          client = client
      )
    }

    public override fun toJson(writer: JsonWriter, value: CreateEventRequest?) {
      if (value == null) {
        throw NullValueException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("Events")
      nullableListOfNullableEAdapter.toJson(writer, value.events)
      writer.name("Client")
      nullableClientAdapter.toJson(writer, value.client)
      writer.endObject()
    }
}
