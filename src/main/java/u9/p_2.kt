package u9

/** Moshi's field-name annotation, under the name that these models import. */
typealias p_2 = com.squareup.moshi.Json
