package u9

/** Moshi's annotation of an adapter's reading method, under the name that these adapters import. */
typealias FromJson = com.squareup.moshi.FromJson
