/*
 * Turns each EvnoRelNavigation request into an effect object that does nothing until a host
 * invokes it. Fragment effects add or show fragments through a FragmentHost, and navigation
 * effects start activities from a ContextHost's context. The injected providers and factories are
 * called only inside those effects, so each screen is created when its effect runs, not when the
 * effect is built. Effects that need those dependencies keep a reference to this instance, while
 * result actions carry only their ids. NavigationDelegate members are forwarded to the delegate
 * passed in.
 */
package onekey.application.navigation.connected.lorvovel.compose.connected

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import util.TransferKitItemsNavigator
import app.nav.core.AltFragmentEffect
import app.nav.core.ContextHost
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.NavigationEffect
import app.nav.core.addFragment
import app.nav.core.showDialogOnce
import app.ui.UiScreen
import app.ui.security.RefreshLambda
import app.ui.security.RefreshLambdaImpl
import alertdialog.EvnoRelParams
import alertdialog.NavigationDelegate
import additems.AddEditItemsViewModel
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity
import evnorel.alerts.AlertsScreen
import datalogger.DataLoggerFragment
import devices.Device
import slider.InstanceProvider
import education.modal.EducationModalFragment
import education.modal.EducationModalScreen
import app.inventory.dao.InventoryItemDetails
import navigation.connected.AddItemNavigationAction
import navigation.connected.ClaimToolNavigationAction
import navigation.connected.OpenDebugScreenAction
import navigation.connected.PopToAddItemAction
import navigation.connected.ShowEducationModalAction
import navigation.connected.ShowScreenAction
import navigation.connected.ShowScreenByIdAction
import navigation.intents.intent
import navigation.keys.bundleKeyFor
import onekey.addflow.claimownership.ClaimOwnershipParams
import onekey.compose.controls.EducationModalParams
import onekey.compose.controls.SingleEducationModalParams
import onekey.data.primitive.Mpbid
import onekey.openlink.debug.LogScreen
import onekey.openlink.lorvovel.compose.ui.connected.EvnoRelNavigation
import settings.AdvancedSettingsScreen

class EvnoRelNavigationImpl(
    val mainProvider: InstanceProvider<AddEditItemsViewModel>,
    val sessionFactory: DataLoggerFragment.Factory,
    val openLinkProvider: InstanceProvider<LogScreen>,
    val activeAlertsProvider: InstanceProvider<AlertsScreen>,
    val lorvoVelFactory: TransferKitItemsNavigator.Factory,
    val connectedFactory: InventoryItemDetails.Factory,
    val educationModalFactory: EducationModalFragment.Factory,
    val modalFactory: EducationModalScreen.ScreenFactory,
    val pendingProvider: InstanceProvider<UiScreen>,
    val advancedSettingsProvider: InstanceProvider<AdvancedSettingsScreen>,
    val delegate: NavigationDelegate
) : EvnoRelNavigation, NavigationDelegate by delegate {
    /**
     * Returns a plain value that pairs the ClaimToolResult key with the mpbid wrapped in
     * ClaimOwnershipParams; no navigation happens here.
     */
    override fun claimTool(mpbid: Mpbid): ClaimToolNavigationAction = ClaimToolNavigationAction(
        EvnoRelNavigation.Results.ClaimToolResult,
        ClaimOwnershipParams(mpbid = mpbid)
    )

    override fun briveVex(): OpenDebugScreenAction {
        return OpenDebugScreenAction(this)
    }


    /**
     * The effect is built once with this instance, but mainProvider.get() runs on every invoke.
     * The fragment goes onto the back stack, so Back returns to the previous screen.
     */
    override val homeAction: FragmentEffect = FragmentEffect { fm ->
        fm.addFragment(mainProvider.get(), addToBackstack = true)
    }

    override val advancedSettings: FragmentEffect = FragmentEffect { fm ->
        fm.addFragment(advancedSettingsProvider.get(), addToBackstack = true)
    }

    override val activeAlerts: ShowActiveAlertsAction = ShowActiveAlertsAction(this)

    /**
     * Unlike homeAction this is a custom getter, so every read yields a new effect, and each
     * invoke asks pendingProvider for the screen.
     */
    override val popAlerts: FragmentEffect
        get() = FragmentEffect { fm ->
            fm.addFragment(pendingProvider.get(), addToBackstack = true)
        }

    /**
     * A named FragmentEffect class rather than a lambda; it reaches activeAlertsProvider through
     * impl only at invoke time.
     */
    class ShowActiveAlertsAction(
        val impl: EvnoRelNavigationImpl
    ) : FragmentEffect {
        override fun invoke(host: FragmentHost) {
            host.addFragment(impl.activeAlertsProvider.get(), addToBackstack = true)
        }
    }

    /**
     * The activity starts only when the returned effect is invoked with a ContextHost.
     */
    override fun itemDetail(inventoryItemId: Int): NavigationEffect = StartItemDetailAction(ItemDetailParams(inventoryItemId))

    class StartItemDetailAction(
        val params: ItemDetailParams
    ) : NavigationEffect {
        override fun invoke(host: ContextHost) {
            // The host's screenContext serves both to build the Intent and to start it. The params
            // are stored under the name of the key bundleKeyFor derives from the
            // ItemDetailActivity class.
            host.screenContext.startActivity(
                Intent(host.screenContext, ItemDetailActivity::class.java).apply {
                    putExtras(bundleOf(
                        bundleKeyFor(ItemDetailActivity::class).name to params
                    ))
                }
            )
        }
    }

    /**
     * Same shape as IxdaVexItemDetailParams, with the Parcelable overrides coming through
     * InventoryItemViewModelParams.
     */
    data class ItemDetailParams(
        override val inventoryItemId: Int
    ) : InventoryItemViewModelParams {
        override fun describeContents(): Int = 0

        /**
         * Writes one int, which createFromParcel below reads back, so the two must stay in step.
         */
        override fun writeToParcel(out: android.os.Parcel, flags: Int) {
            out.writeInt(inventoryItemId)
        }

        override fun shouldAllowConnect(): Boolean = false
        override fun showFindItem(device: Device): Boolean = false
        companion object {
            @JvmField
            val CREATOR = object : android.os.Parcelable.Creator<ItemDetailParams> {
                override fun createFromParcel(parcel: android.os.Parcel): ItemDetailParams = ItemDetailParams(parcel.readInt())

                override fun newArray(size: Int): Array<ItemDetailParams?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Uri.parse does no validation, so the url string goes into the ACTION_VIEW intent as given.
     */
    override fun browser(url: String): NavigationEffect = intent(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    /**
     * factory.create(params) runs only when the effect is invoked. The fragment's class name is
     * the tag given to showDialogOnce, and the whole content view is the container.
     */
    override fun educationModal(params: EducationModalParams): AltFragmentEffect = AltFragmentEffect { fm ->
        val factory = educationModalFactory
        fm.showDialogOnce(
            EducationModalFragment::class.java.name,
            factory.create(params),
            containerId = android.R.id.content
        )
    }
    /**
     * Returns an action holding this instance and the params instead of a ready-made effect.
     */
    override fun singleEducationModal(params: SingleEducationModalParams): ShowEducationModalAction {
        return ShowEducationModalAction(this, params)
    }

    /**
     * Wrapping the lambda in RefreshLambdaImpl lets it go through the same EvnoRelParams
     * path as showEvnoRel.
     */
    override fun showFragmentFor(refresh: RefreshLambda): ShowEvnoRelFragmentAction = ShowEvnoRelFragmentAction(this, params = RefreshLambdaImpl(refresh))

    /**
     * Shares ShowEvnoRelFragmentAction with showFragmentFor, so both paths build the dialog
     * through lorvoVelFactory.
     */
    override fun showEvnoRel(params: EvnoRelParams): AltFragmentEffect = ShowEvnoRelFragmentAction(this, params)

    /**
     * Carries only the item id and needs none of this class's dependencies.
     */
    override fun itemResult(inventoryItemId: Int): PopToAddItemAction = PopToAddItemAction(itemId = inventoryItemId)

    /**
     * The updated flag travels unchanged alongside the id.
     */
    override fun inventoryItemResult(inventoryItemId: Int, updated: Boolean): AddItemNavigationAction = AddItemNavigationAction(
        inventoryItemId, updated
    )

    /**
     * Both pass this instance and the raw type int: toolAction leads to ShowScreenAction and
     * itemAction to ShowScreenByIdAction.
     */
    override fun toolAction(type: Int): ShowScreenAction = ShowScreenAction(this, type)
    override fun itemAction(type: Int): ShowScreenByIdAction = ShowScreenByIdAction(this, type)

    class ShowEvnoRelFragmentAction(
        private val impl: EvnoRelNavigationImpl,
        private val params: EvnoRelParams
    ): AltFragmentEffect {
        override fun invoke(host: FragmentHost) {
            // A new navigator is created from params on each invoke. It is shown under its class
            // name as the tag, inside android.R.id.content.
            val t = impl.lorvoVelFactory.create(params)
            host.showDialogOnce(TransferKitItemsNavigator::class.java.name, t, containerId = android.R.id.content)
        }
    }

}
