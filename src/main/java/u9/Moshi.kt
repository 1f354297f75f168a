package u9

/** Moshi's classes under the names that the data logger header's adapter imports. */
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonDataException = com.squareup.moshi.JsonDataException
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias JsonClass = com.squareup.moshi.JsonClass
