package onekey.compose.controls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One page of the education modal: an image, a title and a text under it. */
@Parcelize
data class EducationModalData(val imageTest: Int, val titleText: String, val subTitleText: String) : Parcelable

/** The pages that EducationModalFragment shows, handed to it in its arguments. */
@Parcelize
data class EducationModalParams(val elements: List<EducationModalData>) : Parcelable
