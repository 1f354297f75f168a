package app.util

import android.content.Context
import app.dialog.singleselect.SingleSelectBottomSheetConfig
import app.dialog.singleselect.SingleSelectConfig
import filters.FilterOption

/** Lazily made values of the app's custom views. */
object NotificationMapper {
    /** Made by [initializer] on first access, on the main thread that views live on. */
    fun <T> lazyValue(initializer: () -> T): Lazy<T> = delegates.unsafeLazy(initializer)

    /** A bottom sheet that offers these options; picking one runs the selection's action. */
    fun bottomSheet(singleSelect: SingleSelectConfig?) = SingleSelectBottomSheetConfig(null, null, singleSelect)

    /** The select-option sheet titled [title]; [type] picks no other kind of dialog here. */
    @Suppress("UNUSED_PARAMETER")
    fun createSingleSelectDialog(title: app.dialog.TextValue, singleSelect: SingleSelectConfig, type: Int) =
        SingleSelectBottomSheetConfig(title, null, singleSelect)

    /** The labels of the options picked, or "All" when none is. */
    fun summarize(context: Context?, options: List<FilterOption>): String =
        if (options.isEmpty()) context?.getString(com.ralvalia.mymilwaukee.R.string.filter_all).orEmpty()
        else options.joinToString { it.label }

    /** The hash of a pair of ints, as a data class of the two hashes them. */
    fun combine(high: Int, low: Int): Long = 31L * high + low
}
