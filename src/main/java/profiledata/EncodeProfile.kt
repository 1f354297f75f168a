package profiledata

import formatting.padHex
import profilestore.ProfileRecord

/** The mode data that [record] gives a tool: each feature's code, then each of its values in four hex digits, by position. */
fun encodeProfile(record: ProfileRecord): String = record.features.joinToString("") { feature ->
    feature.code + feature.settings.sortedBy { it.positions.first() }.joinToString("") { padHex(it.value, 4) }
}
