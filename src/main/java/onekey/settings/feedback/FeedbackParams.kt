package onekey.settings.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the feedback screen collects feedback on: the app itself. */
sealed class FeedbackParams : Parcelable {
    @Parcelize
    data object AppFeedback : FeedbackParams()
}
