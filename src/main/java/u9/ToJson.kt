package u9

/** Moshi's annotation of an adapter's writing method, under the name that these adapters import. */
typealias ToJson = com.squareup.moshi.ToJson
