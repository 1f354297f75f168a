/*
 * Immutable snapshot of the typography screen: the chosen material type plus one list of sample
 * entries for each style group (display, headline, title, label and body label).
 */
package app.typography

import app.navigation2.MaterialType

data class MaterialTypographyViewState(
    val materialType: MaterialType,
    val displayStyleMaterialTypographyList: List<StyleMaterialTypography>,
    val headlineStyleMaterialTypographyList: List<StyleMaterialTypography>,
    val titleStyleMaterialTypographyList: List<StyleMaterialTypography>,
    val labelStyleMaterialTypographyList: List<StyleMaterialTypography>,
    val bodyLabelStyleMaterialTypographyList: List<StyleMaterialTypography>
)
