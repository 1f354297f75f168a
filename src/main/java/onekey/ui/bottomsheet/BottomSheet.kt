package onekey.ui.bottomsheet

import app.dialog.TextValue
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfigs
import com.ralvalia.onekey.core.util.resources.ResourceProvider

/** One option of a bottom sheet: its text, an optional second line and icon, and what picking it does. */
class BottomSheetItem(
    val title: String?,
    val subtitle: String?,
    val icon: Int,
    val onClick: () -> Unit,
)

/** What a sheet offers, which gives its title. */
enum class BottomSheetType(val titleRes: Int) {
    Status(onekey.R.string.status),
}

/**
 * The app's single-select sheet (`SelectOptionBottomSheet`) offering [items] under [type]'s title (the caller's [title]
 * in its place when given); picking one runs its click, and its Cancel (-1) runs none. The sheet closes on a pick
 * whatever [dismissOnClick] says, and it reads its title itself ([resourceProvider] isn't needed).
 */
@Suppress("UNUSED_PARAMETER")
fun bottomSheetEffect(
    type: BottomSheetType,
    resourceProvider: ResourceProvider,
    title: String?,
    items: List<BottomSheetItem>,
    dismissOnClick: Boolean,
) = SingleSelectBottomSheetConfig(
    title?.let { TextValue.Literal(it) } ?: TextValue.Resource(type.titleRes),
    null,
    SingleSelectConfigs.stringArraySelection(items.map { it.title.orEmpty() }.toTypedArray()) { items.getOrNull(it)?.onClick() },
)
