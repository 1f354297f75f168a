package icons

import androidx.compose.ui.graphics.painter.Painter
import app.ui.placeholders.createPlaceholder

/** The total impacts heading's image: the plain placeholder, as the app holds no art for it. */
object PainterFactory {
    fun create(): Painter = createPlaceholder()
}
