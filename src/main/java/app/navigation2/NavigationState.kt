package app.navigation2

/** The catalog's tabs, in the pager's order: a tab's [index] is its page. */
enum class NavigationTab(val index: Int, val label: String) {
    MATERIAL_DESIGN_2(0, "Material 2"),
    MATERIAL_DESIGN_3(1, "Material 3"),
}

/** The Material versions that the layout switch offers, by the [value] that it hands on. */
enum class DesignSystem(val value: Int) {
    MATERIAL_DESIGN_2(2),
    MATERIAL_DESIGN_3(3),
}

/** The Material 3 tab's rows: each one sends its own navigation request. */
enum class Navigator(val title: String) {
    CROP("Crop"),
    SAVE("Save"),
    SHARE("Share"),
    GUIDE("Guide"),
}

/** The Material 2 tab's component rows: each one opens the education page. */
enum class ControlsItem(val title: String) {
    BUTTONS("Buttons"),
    DIALOGS("Dialogs"),
    TABLES("Tables"),
}

/** The styles that both tabs list; tapping one picks it. */
enum class ButtonStyle(val title: String) {
    PRIMARY("Primary"),
    SECONDARY("Secondary"),
    TEXT("Text"),
}

/** What the catalog shows: its tabs, each tab's rows, the tab open and the style picked. */
data class NavigationState(
    val tabs: List<NavigationTab> = NavigationTab.entries,
    val controlItems: List<ControlsItem> = ControlsItem.entries,
    val navigatorItems: List<Navigator> = Navigator.entries,
    val styleItems: List<ButtonStyle> = ButtonStyle.entries,
    val selectedTab: Int = 0,
    val selectedStyle: ButtonStyle? = null,
)
