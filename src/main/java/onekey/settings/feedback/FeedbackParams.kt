package onekey.settings.feedback

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import onekey.data.primitive.ProductId

/** What the feedback screen collects feedback on: the app itself, or one tool's product. */
sealed class FeedbackParams : Parcelable {
    @Parcelize
    data object AppFeedback : FeedbackParams()

    @Parcelize
    data class ToolFeedback(val productId: ProductId) : FeedbackParams()
}
