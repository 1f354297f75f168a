package onekey.tools.tracker.find.item

import onekey.data.primitive.Mpbid

/** What the find-item screen opens on: the tool of [mpbid]. */
data class FindItemParams(val mpbid: Mpbid)
