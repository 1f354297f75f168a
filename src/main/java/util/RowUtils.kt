package util

import com.ralvalia.mymilwaukee.R
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** The support line that the contact screen dials. */
class RowUtils(private val resources: ResourceProvider) {
    fun phoneNumber(): String = resources.getString(R.string.support_phone_number)
}
