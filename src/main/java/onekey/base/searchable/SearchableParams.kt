package onekey.base.searchable

import android.os.Parcelable
import app.nav.core.DelegateResponse
import com.ralvalia.mymilwaukee.itemdetail.searchable.SearchableViewModelParams
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKey

/**
 * What a searchable list is opened with, under its BUNDLE_KEY: the key that a picked item's id is
 * reported under, or managing mode (the list's own screen, as the main screen opens it).
 */
@Parcelize
data class SearchableParams(
    val resultKey: ResultKey<Long>? = null,
    override val managingSearchables: Boolean? = null,
    override val selectedId: Long? = null,
    override val selectedText: Int? = null,
    override val unselectedText: Int? = null
) : SearchableViewModelParams, Parcelable {
    /** A list opened to manage its entries rather than to pick one ([managingSearchables]), as the search navigation opens it. */
    constructor(shouldLaunchList: Boolean) : this(managingSearchables = shouldLaunchList)

    @IgnoredOnParcel
    override val delegateResponse: DelegateResponse<*>? = null
}
