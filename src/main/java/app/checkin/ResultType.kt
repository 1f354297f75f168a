package app.checkin

import androidx.compose.ui.graphics.Color
import app.stepper.StatusType
import app.ui.components.ColorPalette

/** The kinds of check-in result, each with its colour and its icon. */
enum class ResultType(override val color: Color, override val icon: Int) : StatusType {
    REFRESH(ColorPalette.paletteColor8, R.drawable.ic_result_refresh),
    NOT_FOUND(ColorPalette.paletteColor1, R.drawable.ic_result_not_found),
    FOUND(ColorPalette.paletteColor17, R.drawable.ic_result_found),
    NEW(ColorPalette.paletteColor2, R.drawable.ic_result_new),
    NO_ITEMS_FOUND(ColorPalette.paletteColor28, R.drawable.ic_result_no_items_found),
}
