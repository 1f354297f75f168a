package onekey.addflow.add.item.single

import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffects
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup
import onekey.data.PurchaseInfo

/**
 * The single item form's ways out, as its navigation (addflow.purchase.PurchaseInfoNavigation) gives them: the
 * pickers of person, category, division, place and kit, a kit's detail and the purchase information, each answering
 * under one of [AddSingleItemResults].
 */
interface AddSingleItemNavigation : NavigationEffects {
    val searchablePersonList: FragmentEffect
    val searchableCategoryList: FragmentEffect
    val searchableDivisionList: FragmentEffect
    val searchablePlaceList: FragmentEffect

    fun getKitDetail(kitId: Long, isFromCheckOut: Boolean): FragmentEffect

    fun getPurchaseInfo(purchaseInfo: PurchaseInfo): FragmentEffect

    fun getKitAction(kitId: Int?): FragmentEffect

    sealed class AddSingleItemResults<T>(id: String) : ResultKeyGroup<T>(id) {
        /** The key itself, as the screens that answer under it are handed it. */
        val resultKey: ResultKeyGroup<T> get() = this

        @Parcelize
        data object CategoryId : AddSingleItemResults<Long>("add single item category id result")
        @Parcelize
        data object DivisionId : AddSingleItemResults<Long>("add single item division id result")
        @Parcelize
        data object PersonId : AddSingleItemResults<Long>("add single item person id result")
        @Parcelize
        data object PlaceId : AddSingleItemResults<Long>("add single item place id result")
        @Parcelize
        data object KitId : AddSingleItemResults<Long>("add single item kit id result")
        @Parcelize
        data object PurchaseInfoResult : AddSingleItemResults<PurchaseInfo>("add single item purchase info result")
    }
}
