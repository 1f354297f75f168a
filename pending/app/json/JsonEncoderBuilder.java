package app.json;

import i6.d_2;
import i6.f_2;
import i6.g_2;
import j6.a_2;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Holds the registered object and value encoders used when writing JSON.
 *
 * <p>Value encoders for {@link String}, {@link Boolean} and {@link Date} are registered by
 * default. Dates are written in ISO-8601 format in UTC, for example
 * {@code 2019-02-14T09:11:59.354Z}.
 */
public final class JsonEncoderBuilder implements a_2 {

  /** A map of all registered object encoders. */
  public final HashMap<Class<?>, d_2<?>> objectEncoders = new HashMap<>();

  /** A map of all registered value encoders. */
  public final HashMap<Class<?>, f_2<?>> builtInEncoders = new HashMap<>();

  /** The encoder used for objects that have no encoder registered for them. */
  public final ObjectEncoder fallbackEncoder;

  /** Null handling flag, false by default. */
  public boolean serializeNulls;

  public static final ObjectEncoder defaultFallbackEncoder = new ObjectEncoder();
  public static final StringEncoder stringEncoder = new StringEncoder();
  public static final BooleanEncoder booleanEncoder = new BooleanEncoder();
  public static final DateEncoder dateEncoder = new DateEncoder();

  /** Creates a new encoder builder with the default encoders and configuration. */
  public JsonEncoderBuilder() {
    fallbackEncoder = defaultFallbackEncoder;
    serializeNulls = false;

    // Each registration also removes the class from the other map, so a class has at most one
    // encoder across both maps. The same rule holds when encoders are registered later.
    builtInEncoders.put(String.class, stringEncoder);
    objectEncoders.remove(String.class);
    builtInEncoders.put(Boolean.class, booleanEncoder);
    objectEncoders.remove(Boolean.class);
    builtInEncoders.put(Date.class, dateEncoder);
    objectEncoders.remove(Date.class);
  }

  @Override
  public a_2 a(Class clazz, d_2 encoder) {
    objectEncoders.put(clazz, encoder);
    builtInEncoders.remove(clazz);
    return this;
  }

  /**
   * Encodes {@link Date dates} as ISO-8601 Strings in UTC, using format {@code
   * yyyy-MM-dd'T'HH:mm:ss.SSS'Z'}.
   * Example: {@code 2019-02-14T09:11:59.354Z}.
   */
  public static final class DateEncoder implements f_2 {

    /**
     * Locale.US keeps the formatted digits and separators the same whatever the device locale is.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
      // The pattern appends a literal 'Z', so the zone must be UTC or the text would claim UTC for
      // local time.
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public void a(Object value, Object valueEncoderContext)
        throws IOException {
      Date date = (Date) value;
      String encoded = dateFormat.format(date);
      ((g_2) valueEncoderContext).b(encoded);
    }
  }
}
