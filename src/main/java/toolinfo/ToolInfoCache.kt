package toolinfo

/** The connected tools' information, as the item screens are handed it; no job reads it. */
interface ToolInfoCache {
    /** Forgets what it holds of the tool of [mpbid]; it holds nothing here. */
    fun remove(mpbid: onekey.data.primitive.Mpbid) {}
}
