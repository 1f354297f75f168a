package nearby.scan

import onekey.data.primitive.Mpbid

/** A tool that the nearby scan found, by its [mpbid]. */
interface NearbyScanTool {
    fun mpbid(): Mpbid
}
