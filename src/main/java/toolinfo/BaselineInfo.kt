package toolinfo

import kotlinx.coroutines.flow.Flow
import onekey.data.primitive.Mpbid

/** The details that the inventory holds of a tool. */
interface BaselineInfo {
    /** The details of the tool of [mpbid], again each time they change. */
    fun observeDetails(mpbid: Mpbid): Flow<ToolDetails>
}
