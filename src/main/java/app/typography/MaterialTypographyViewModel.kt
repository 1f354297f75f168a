/*
 * Holds the typography samples for the screen and chooses which of them appear for the current
 * material type. The item lists are built once, at construction, from string resources and fixed
 * text styles. The state handed to MviViewModel starts with all five lists empty. The init block
 * then fills them with setState according to materialType. TWO fills the headline, title and
 * body-label lists and leaves display and label empty, while any other type fills all five.
 * showDialog sends a one-button DialogState through effect instead of changing the state.
 */
package app.typography

import alertdialog.DialogButton
import alertdialog.DialogState
import app.navigation2.MaterialType
import app.ui.components.TextStyleDefaults
import app.ui.components.TypographyStyles
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import mvi.MviViewModel

/**
 * materialType sets both the initial state and the branch taken in init, but it is not kept as a
 * property. appSettingsStore is only passed on to MviViewModel.
 */
class MaterialTypographyViewModel(
    appSettingsStore: AppSettingsStore,
    val navigator: MaterialTypographyNavigator,
    val resourceProvider: ResourceProvider,
    materialType: MaterialType
) : MviViewModel<MaterialScreenState>(
    appSettingsStore,
    MaterialScreenState(
        materialType = materialType,
        headlineStyleMaterialTypographyList = emptyList(),
        titleStyleMaterialTypographyList = emptyList(),
        bodyLabelStyleMaterialTypographyList = emptyList(),
        displayStyleMaterialTypographyList = emptyList(),
        labelStyleMaterialTypographyList = emptyList()
    )
) {
    /**
     * The only display sample, used only when the type is not TWO. Every item's titleText comes
     * from two lookups: the inner one resolves a category name, and the outer one formats it into
     * a size-specific template (small here).
     */
    private val defaultItem = StyleMaterialTypography(
        titleText = resourceProvider.getString(
            R.string.material_typography_small_title_format,
            resourceProvider.getString(R.string.material_typography_default_title_text)
        ),
        bodyText = resourceProvider.getString(R.string.typography_small_bold_small_normal_body_text),
        titleStyle = TypographyStyles.Display.smallBold,
        bodyStyle = TypographyStyles.Display.smallNormal,
        styleDescription = "SmallBold/SmallNormal"
    )


    /**
     * Material 2 headline samples. Large, medium and small title formats pair with h4, h5 and h6.
     * Each uses one style for both title and body, so the description is that single style name.
     */
    private val headlineItems = listOf(
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_large_title_format,
                resourceProvider.getString(R.string.material_typography_display_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_h4_body_text),
            titleStyle = TextStyleDefaults.textStyles.h4,
            bodyStyle = TextStyleDefaults.textStyles.h4,
            styleDescription = "h4"
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_medium_title_format,
                resourceProvider.getString(R.string.material_typography_display_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_h5_body_text),
            titleStyle = TextStyleDefaults.textStyles.h5,
            bodyStyle = TextStyleDefaults.textStyles.h5,
            styleDescription = "h5"
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_small_title_format,
                resourceProvider.getString(R.string.material_typography_display_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_h6_body_text),
            titleStyle = TextStyleDefaults.textStyles.h6,
            bodyStyle = TextStyleDefaults.textStyles.h6,
            styleDescription = "h6"
        )
    )

    /**
     * Despite its name, this list becomes headlineStyleMaterialTypographyList in the non-TWO
     * branch. Each entry pairs a bold Headline title with a normal Headline body, and the
     * description names both styles.
     */
    private val titleItems = listOf(
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_large_title_format,
                resourceProvider.getString(R.string.material_typography_display_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_large_bold_large_normal_body_text),
            titleStyle = TypographyStyles.Headline.largeBold,
            bodyStyle = TypographyStyles.Headline.largeNormal,
            styleDescription = "LargeBold/LargeNormal"
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_medium_title_format,
                resourceProvider.getString(R.string.material_typography_display_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_medium_bold_medium_normal_body_text),
            titleStyle = TypographyStyles.Headline.mediumBold,
            bodyStyle = TypographyStyles.Headline.mediumNormal,
            styleDescription = "MediumBold/MediumNormal",
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_small_title_format,
                resourceProvider.getString(R.string.material_typography_display_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_h5_body_text),
            titleStyle = TypographyStyles.Headline.smallBold,
            bodyStyle = TypographyStyles.Headline.smallNormal,
            styleDescription = "SmallBold/SmallNormal"
        ),
    )

    /**
     * Used only for TWO as titleStyleMaterialTypographyList. It has two entries, medium and small
     * title formats, with the subtitle category name filled into each.
     */
    private val subtitleItems = listOf(
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_medium_title_format,
                resourceProvider.getString(R.string.material_typography_subtitle_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_medium_bold_medium_body_text),
            titleStyle = TextStyleDefaults.textStyles.subtitle1,
            bodyStyle = TextStyleDefaults.textStyles.subtitle1,
            styleDescription = "subtitle1"
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_small_title_format,
                resourceProvider.getString(R.string.material_typography_subtitle_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_small_bold_small_medium_body_text),
            titleStyle = TypographyStyles.Title.mediumBold,
            bodyStyle = TypographyStyles.Title.medium,
            styleDescription = "MediumBold/Medium"
        )
    )

    /**
     * The title list for every type other than TWO. It pairs bold Title styles with medium-weight
     * Title bodies across large, medium and small sizes.
     */
    private val mediumItems = listOf(
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_large_title_format,
                resourceProvider.getString(R.string.material_typography_subtitle_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_large_bold_large_medium_body_text),
            titleStyle = TypographyStyles.Title.largeBold,
            bodyStyle = TypographyStyles.Title.largeMedium,
            styleDescription = "LargeBold/LargeMedium",
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_medium_title_format,
                resourceProvider.getString(R.string.material_typography_subtitle_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_medium_bold_medium_body_text),
            titleStyle = TypographyStyles.Title.mediumBold,
            bodyStyle = TypographyStyles.Title.medium,
            styleDescription = "MediumBold/Medium"
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_small_title_format,
                resourceProvider.getString(R.string.material_typography_subtitle_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_small_bold_small_medium_body_text),
            titleStyle = TypographyStyles.Title.smallBold,
            bodyStyle = TypographyStyles.Title.smallMedium,
            styleDescription = "SmallBold/SmallMedium",
        )
    )

    /**
     * The label list, filled only outside TWO. It uses Label style pairs, and its title category
     * comes from material_typography_body_text.
     */
    private val captionItems = listOf(
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_large_title_format,
                resourceProvider.getString(R.string.material_typography_body_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_small_bold_small_medium_body_text),
            titleStyle = TypographyStyles.Label.largeBold,
            bodyStyle = TypographyStyles.Label.largeMedium,
            styleDescription = "LargeBold/LargeMedium",
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_medium_title_format,
                resourceProvider.getString(R.string.material_typography_body_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_label_medium_bold_medium_body_text),
            titleStyle = TypographyStyles.Label.mediumBold,
            bodyStyle = TypographyStyles.Label.medium,
            styleDescription = "MediumBold/Medium"
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_small_title_format,
                resourceProvider.getString(R.string.material_typography_body_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_label_small_bold_small_medium_body_text),
            titleStyle = TypographyStyles.Label.smallBold,
            bodyStyle = TypographyStyles.Label.smallMedium,
            styleDescription = "SmallBold/SmallMedium",
        )
    )

    /**
     * TWO's body-label list. Both entries use body2 for title and body and differ only in title
     * format and body text, so both show the description "body2".
     */
    private val body2Items = listOf(
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_medium_title_format,
                resourceProvider.getString(R.string.body2_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_medium_bold_medium_body_text),
            titleStyle = TextStyleDefaults.textStyles.body2,
            bodyStyle = TextStyleDefaults.textStyles.body2,
            styleDescription = "body2"
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_small_title_format,
                resourceProvider.getString(R.string.body2_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_small_bold_small_medium_body_text),
            titleStyle = TextStyleDefaults.textStyles.body2,
            bodyStyle = TextStyleDefaults.textStyles.body2,
            styleDescription = "body2"
        )
    )

    /**
     * The body-label list for every type other than TWO. It pairs bold and normal Body styles for
     * large, medium and small sizes.
     */
    private val bodyItems = listOf(
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_large_title_format,
                resourceProvider.getString(R.string.body2_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_body_large_bold_large_normal_body_text),
            titleStyle = TypographyStyles.Body.largeBold,
            bodyStyle = TypographyStyles.Body.largeNormal,
            styleDescription = "LargeBold/LargeNormal",
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_medium_title_format,
                resourceProvider.getString(R.string.body2_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_body_medium_bold_medium_normal_body_text),
            titleStyle = TypographyStyles.Body.mediumBold,
            bodyStyle = TypographyStyles.Body.mediumNormal,
            styleDescription = "MediumBold/MediumNormal"
        ),
        StyleMaterialTypography(
            titleText = resourceProvider.getString(
                R.string.material_typography_small_title_format,
                resourceProvider.getString(R.string.body2_title_text)
            ),
            bodyText = resourceProvider.getString(R.string.typography_body_small_bold_small_normal_body_text),
            titleStyle = TypographyStyles.Body.smallBold,
            bodyStyle = TypographyStyles.Body.smallNormal,
            styleDescription = "SmallBold/SmallNormal"
        )
    )

    /**
     * This block must stay below the item lists because Kotlin runs property initializers and init
     * blocks in declaration order. Placed above them, it would read lists that are not yet
     * assigned.
     */
    init {
        // TWO is the only explicit case, so THREE and any other enum value take the else branch.
        when (materialType) {
            MaterialType.TWO -> {
                // copy keeps materialType and every list not named here. For TWO, the display and
                // label lists therefore stay empty, as they were in the initial state.
                setState {
                    copy(
                        headlineStyleMaterialTypographyList = headlineItems,
                        titleStyleMaterialTypographyList = subtitleItems,
                        bodyLabelStyleMaterialTypographyList = body2Items
                    )
                }
            }

            else -> {
                // All five lists are replaced here, and the display list holds exactly one item,
                // defaultItem.
                setState {
                    copy(
                        displayStyleMaterialTypographyList = listOf(defaultItem),
                        headlineStyleMaterialTypographyList = titleItems,
                        titleStyleMaterialTypographyList = mediumItems,
                        labelStyleMaterialTypographyList = captionItems,
                        bodyLabelStyleMaterialTypographyList = bodyItems
                    )
                }
            }
        }
    }

    /**
     * Title and description pass unchanged into the dialog's title and text. The single button is
     * labelled with the OK string and is given no action here. cancelable is always true, and the
     * dialog travels as an effect, not as part of MaterialScreenState.
     */
    fun showDialog(title: String, description: String) {
        effect(DialogState(
            title = title,
            text = description,
            buttons = arrayOf(
                DialogButton(text = resourceProvider.getString(R.string.ok))
            ),
            cancelable = true
        ))
    }
}
