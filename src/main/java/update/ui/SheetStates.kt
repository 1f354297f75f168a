package update.ui

import android.content.res.Resources
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.ui.unit.Density

/**
 * A bottom sheet's state in the form that the update sheet builds it: without the screen's density, which
 * material3's [SheetState] also takes (for its drag thresholds); the phone's own density stands for it.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal fun SheetState(
    skipPartiallyExpanded: Boolean,
    initialValue: SheetValue,
    confirmValueChange: (SheetValue) -> Boolean,
): SheetState = SheetState(skipPartiallyExpanded, Density(Resources.getSystem().displayMetrics.density), initialValue, confirmValueChange)
