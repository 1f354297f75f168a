package u9

typealias r_2 = com.squareup.moshi.JsonClass
