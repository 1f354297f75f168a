package format

import android.telephony.PhoneNumberUtils
import java.util.Locale

/** A phone number as the user's country writes it; one that can't be formatted stays as it is. */
fun formatPhoneNumber(number: String?): String? =
    number?.let { PhoneNumberUtils.formatNumber(it, Locale.getDefault().country) ?: it }
