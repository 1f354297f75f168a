package onekey.compose.controls

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/** What the single education modal shows: an optional image, a title, a description and an optional subtitle. */
@Parcelize
data class SingleEducationModalData(
    val image: Int?,
    val imageTinted: Boolean,
    val title: String,
    val description: String,
    val subtitle: String?,
) : Parcelable

/** The content and the buttons of one EducationModalScreen, with what each button runs, handed to it in its arguments. */
@Parcelize
data class SingleEducationModalParams(
    val educationModalData: SingleEducationModalData,
    val doNotShowMeAgainVisible: Boolean,
    val primaryButtonVisible: Boolean,
    val primaryButtonEnabled: Boolean,
    val primaryButtonText: String,
    val secondaryButtonVisible: Boolean,
    val secondaryButtonText: String,
    val tertiaryButtonVisible: Boolean,
    val tertiaryButtonText: String,
    val primaryButtonTextAlignCenterEnabled: Boolean,
    val primaryButtonTextSecondary: String?,
    val cancelButtonVisible: Boolean,
    val closeXButtonVisible: Boolean,
    val successModalContentEnabled: Boolean,
    val errorModalContentEnabled: Boolean,
    val shouldShowToolContentEnabled: Boolean,
    val toolContent: List<Pair<String, String>>,
    val primaryAction: @RawValue () -> Unit,
    val secondaryAction: @RawValue () -> Unit,
    val tertiaryAction: @RawValue () -> Unit,
    val quaternaryAction: @RawValue () -> Unit,
    val onToggleChanged: @RawValue (Boolean) -> Unit,
) : Parcelable
