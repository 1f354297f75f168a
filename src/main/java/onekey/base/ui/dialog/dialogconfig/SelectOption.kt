package onekey.base.ui.dialog.dialogconfig

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** One option of a selection sheet: a string resource, formatted with [formatArgs] when given. */
@Parcelize
data class SelectOption(val formatArgs: Array<@RawValue Any>?, @StringRes val textRes: Int) : Parcelable
