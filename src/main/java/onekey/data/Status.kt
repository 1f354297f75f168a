package onekey.data

import com.ralvalia.mymilwaukee.R

/**
 * An item's status as the multi-item add sets it ([value] is the status id that the request sends). Only the status
 * that new items start with is named in the code, and no file gives its id, so none is sent for it.
 */
enum class Status(val value: Int?, val statusLabelRes: Int) {
    STATUS_AVAILABLE(null, R.string.status_available),
}
