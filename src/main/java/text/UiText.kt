package text

import androidx.annotation.StringRes

/** A text that a screen resolves when it shows it. */
sealed interface UiText {
    class Resource(@StringRes val resId: Int) : UiText
}
