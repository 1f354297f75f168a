package alertdialog

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import java.io.Serializable

/** A help page's title and body, as [FullScreenHelpContent] shows them (a blank one is left out). */
data class HelpContent(val title: String, val body: String) : Serializable

/** Material's [Typography.h6] under its compiled name (the sixth style; `d0.h` is the eighth), as the help's title reads it. */
internal val Typography.f: TextStyle get() = h6
