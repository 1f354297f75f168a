package models

/** A setup as its list shows it: its name, title and description texts, its speed range's ends and its icon. */
data class SetupModel(
    val name: String,
    val titleRes: Int,
    val items: List<Int>,
    val descriptionRes: Int,
    val iconRes: Int,
)
