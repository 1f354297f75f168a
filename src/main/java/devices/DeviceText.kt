package devices

import app.support.AppUtils
import device.Device

/** The device's text, as the analytics events carry it; null without tool details. */
val Device.textField: String? get() = AppUtils.getTextField(this)
