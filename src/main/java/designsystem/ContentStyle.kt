package designsystem

import androidx.compose.runtime.ProvidableCompositionLocal
import app.table.LocalTableStyle
import app.table.TableStyle

/** The look of a screen's tables ([TableStyle]) under the design system's name. */
typealias ContentStyle = TableStyle

/** [LocalTableStyle] under the design system's name. */
val LocalContentStyle: ProvidableCompositionLocal<TableStyle> get() = LocalTableStyle
