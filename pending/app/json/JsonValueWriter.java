package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import i6.b_2;
import i6.c_2;
import i6.d_2;
import i6.e_2;
import i6.f_2;
import i6.g_2;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/** Object and value encoder context that writes JSON. */
public final class JsonValueWriter implements e_2, g_2 {

  public final JsonWriter jsonWriter;
  public final Map<Class<?>, d_2<?>> objectEncoders;
  public final Map<Class<?>, f_2<?>> valueEncoders;
  public final d_2<Object> fallbackEncoder;
  public final boolean serializeNulls;

  public final boolean open;

  public JsonValueWriter(
      Writer writer,
      HashMap<Class<?>, d_2<?>> objectEncoders,
      HashMap<Class<?>, f_2<?>> valueEncoders,
      ObjectEncoder fallbackEncoder,
      boolean serializeNulls) {
    this.open = true;
    this.jsonWriter = new JsonWriter(writer);
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
    this.serializeNulls = serializeNulls;
  }

  /**
   * Delegates to writeNamedValue, so a null value follows the serializeNulls rule.
   */
  @Override
  public e_2 c(c_2 field, Object value)
      throws IOException {
    return writeNamedValue(value, field.a);
  }

  /**
   * The name must be written before the value, because JsonWriter rejects a value inside an object
   * that has no preceding name.
   */
  @Override
  public e_2 e(c_2 field, int value) throws IOException {
    String fieldName = field.a;
    checkOpen();
    JsonWriter jsonWriter = this.jsonWriter; // always non-null
    jsonWriter.name(fieldName);
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public e_2 d(c_2 field, long value) throws IOException {
    String fieldName = field.a;
    checkOpen();
    JsonWriter jsonWriter = this.jsonWriter; // always non-null
    jsonWriter.name(fieldName);
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public e_2 a(c_2 field, boolean value)
      throws IOException {
    String fieldName = field.a;
    checkOpen();
    JsonWriter jsonWriter = this.jsonWriter; // always non-null
    jsonWriter.name(fieldName);
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  /**
   * Writes a bare value with no name. Value encoders such as DateEncoder call this, so they must
   * run where a value is expected: after a name or inside an array.
   */
  @Override
  public g_2 b(String value) throws IOException {
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  @Override
  public g_2 f(boolean value) throws IOException {
    checkOpen();
    jsonWriter.value(value);
    return this;
  }

  /**
   * The checks run in a fixed order: null, Number, arrays, collections, maps, object encoders,
   * value encoders, enums, then the fallback. Encoder lookups use the exact runtime class, so a
   * subclass of a registered type is not matched and reaches the fallback.
   */
  public JsonValueWriter writeValue(Object object) throws IOException {
    final JsonWriter writer = jsonWriter;
    final Map<Class<?>, d_2<?>> objectEncoders = this.objectEncoders;
    // Checking if a value is null has to be inside writeValue instead of only on writeNamedValue,
    // to support nulls within collections or arrays.
    if (object == null) {
      writer.nullValue();
      return this;
    }
    // Handling numbers.
    if (object instanceof Number) {
      writer.value((Number) object);
      return this;
    }

    // Handling arrays and collections (they output into json arrays).
    if (object.getClass().isArray()) {
      // A byte[] becomes one Base64 string rather than a JSON array. NO_WRAP keeps newlines out of
      // it; for example {1, 2, 3} is written as "AQID".
      if (object instanceof byte[]) {
        // bytes are special as they are base64.
        byte[] bytes = (byte[]) object;
        checkOpen();
        writer.value(Base64.encodeToString(bytes, Base64.NO_WRAP));
        return this;
      }
      writer.beginArray();
      if (object instanceof int[]) {
        int[] ints = (int[]) object;
        for (int i : ints) {
          writer.value(i);
        }
      } else if (object instanceof long[]) {
        long[] longs = (long[]) object;
        for (long l : longs) {
          checkOpen();
          writer.value(l);
        }
      } else if (object instanceof double[]) {
        double[] doubles = (double[]) object;
        for (double d : doubles) {
          writer.value(d);
        }
      } else if (object instanceof boolean[]) {
        boolean[] booleans = (boolean[]) object;
        for (boolean b : booleans) {
          writer.value(b);
        }
      } else if (object instanceof Number[]) {
        // Number[] elements go back through writeValue, so null entries become JSON null.
        final Number[] numbers = (Number[]) object;
        for (Number number : numbers) {
          writeValue(number);
        }
      } else {
        for (Object o : (Object[]) object) {
          writeValue(o);
        }
      }
      writer.endArray();
      return this;
    }
    if (object instanceof Collection) {
      Collection<?> collection = (Collection<?>) object;
      writer.beginArray();
      for (Object o : collection) {
        writeValue(o);
      }
      writer.endArray();
      return this;
    }

    // Handling maps, They are treated as any other object (identical output) but keys are not
    // field descriptors but the same keys in the map. For now only string keys are supported.
    if (object instanceof Map) {
      // Entries are written in the map's iteration order. A non-String key throws b_2 wrapping the
      // ClassCastException. A null key passes the cast and reaches JsonWriter.name.
      Map<?, ?> map = (Map) object;
      writer.beginObject();
      for (Map.Entry<?, ?> entry : map.entrySet()) {
        Object key = entry.getKey();
        try {
          String keyAsString = (String) key;
          writeNamedValue(entry.getValue(), keyAsString);

        } catch (ClassCastException e) {
          throw new b_2(
              String.format(
                  "Only String keys are currently supported in maps, got %s of type %s instead.",
                  key, key.getClass()),
              e);
        }
      }

      writer.endObject();
      return this;
    }

    // Handling objects (recursively).
    d_2<?> objectEncoder = objectEncoders.get(object.getClass());
    if (objectEncoder != null) {
      // The encoder writes only the fields; the braces come from here, so an object encoder must
      // not open its own object.
      writer.beginObject();
      @SuppressWarnings("unchecked")
      d_2<Object> projectEncoder = (d_2<Object>) objectEncoder;
      projectEncoder.a(object, this);
      writer.endObject();
      return this;
    }

    f_2<?> valueEncoder = valueEncoders.get(object.getClass());
    if (valueEncoder != null) {
      @SuppressWarnings("unchecked")
      f_2<Object> objectValueEncoder = (f_2<Object>) valueEncoder;
      objectValueEncoder.a(object, this);
      return this;
    }

    // An enum with no registered encoder is written as its name() in a JSON string, for example
    // "ACTIVE".
    if (object instanceof Enum) {
      String name = ((Enum<?>) object).name();
      checkOpen();
      writer.value(name);
      return this;
    }

    // Anything left over goes to fallbackEncoder and is wrapped in an object.
    writer.beginObject();
    fallbackEncoder.a(object, this);
    writer.endObject();
    return this;
  }

  /**
   * Writes a named value to the stream, given the field key and its objectValue. If
   * {@code serializeNulls == true} and objectValue is {@code null}, then nothing is written to the
   * stream; if {@code serializeNulls == false}, a {@code null} objectValue is written as an
   * explicit {@code null}.
   */
  public JsonValueWriter writeNamedValue(Object objectValue, String field)
      throws IOException {
    // The name is written only when a value follows it, because JsonWriter requires a value after
    // every name.
    if (serializeNulls) {
      if (objectValue != null) {
        checkOpen();
        jsonWriter.name(field);
        writeValue(objectValue);
      }
    } else {
      checkOpen();
      jsonWriter.name(field);
      if (objectValue == null) {
        jsonWriter.nullValue();
      } else {
        writeValue(objectValue);
      }
    }

    return this;
  }

  /**
   * Throws IllegalStateException when open is false. Every write path calls this first.
   */
  public void checkOpen() {
    if (!open) {
      throw new IllegalStateException(
          "Parent context used since this context was created. Cannot use this context anymore.");
    }
  }
}
