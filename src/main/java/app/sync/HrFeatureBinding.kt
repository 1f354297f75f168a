package app.sync

import onekey.data.primitive.Mpbid

/** The tools that the app holds a connection to, by their mpbid. */
interface HrFeatureBinding {
    /** The connected tool of [mpbid], null when the app holds none. */
    fun getEvnoRel(mpbid: Mpbid): BaselineTool?

    /** [getEvnoRel], under the name that the legacy tool management calls. */
    fun getBaselineTool(mpbid: Mpbid): BaselineTool? = getEvnoRel(mpbid)

    /** The connected tools, as they change. */
    val syncService: ToolSyncService
}
