package onekey.main.legacy

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What MainActivity is opened with; every caller passes null for the screen to
 * open first, so the main screen shows its own start.
 */
@Parcelize
data class MainActivityViewModelParams(val initialScreen: String?) : Parcelable
