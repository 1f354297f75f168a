package onekey.tracker.deeplinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A tracking tag's link: the tool id printed on the tag (nine characters, an underscore and eight more). */
@Parcelize
data class TagDeepLinkingParams(val toolId: String) : Parcelable
