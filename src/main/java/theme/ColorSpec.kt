package theme

import androidx.compose.ui.graphics.Color

/** Colours of the education modals, readable on their white card. */
object ColorSpec {
    val highlightColor = Color(0xFFE35A6A)
    val defaultTextColor = Color(0xFF343434)
    val titleColor = Color(0xFF343434)
    val paletteColor5 = Color(0xFF5A5A5A)
    val tertiaryButtonColor = Color(0xFFE8E8E8)
    val iconTint = DefaultSystemBarColor
}

/** Behind the cards of a card pager. */
val CardPagerBackground = DialogBackground
