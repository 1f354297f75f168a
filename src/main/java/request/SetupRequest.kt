package request

import adaptive.ParsedFeature
import ids.ModeType

/** A setup's features as it asks the tool to keep them in its mode. */
data class SetupRequest(
    val setupType: ModeType,
    val requestType: Int,
    val version: Int,
    val payload: List<ParsedFeature>,
)
