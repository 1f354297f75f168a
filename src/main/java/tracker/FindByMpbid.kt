package tracker

import app.sync.BaselineTool
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import onekey.data.primitive.Mpbid

/** The tool of [mpbid] among each list of these tools, null while it isn't among them. */
fun <T : BaselineTool> Flow<List<T>>.findByMpbid(mpbid: Mpbid): Flow<T?> =
    map { tools -> tools.firstOrNull { it.device.mpbid == mpbid } }.distinctUntilChanged()
