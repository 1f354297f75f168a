package com.ralvalia.onekey.core.util.extension

import java.text.DateFormat
import java.util.Date

/** The date in the device's short date style. */
fun Date.getFormattedShortDateString(): String = DateFormat.getDateInstance(DateFormat.SHORT).format(this)
