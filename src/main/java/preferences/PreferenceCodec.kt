package preferences

/** How a stored setting's value is written as text ([encode]) and read back ([decode]). */
class PreferenceCodec<T>(val encode: (T) -> String, val decode: (String) -> T)
