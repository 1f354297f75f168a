package app.typography

import androidx.compose.ui.text.TextStyle

/**
* Default information to display the style.
* */
data class StyleMaterialTypography(
    val titleText: String,
    val bodyText: String,
    val titleStyle: TextStyle,
    val bodyStyle: TextStyle,
    val styleDescription: String
)
