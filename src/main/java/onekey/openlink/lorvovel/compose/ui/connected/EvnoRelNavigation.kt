package onekey.openlink.lorvovel.compose.ui.connected

import claim.ClaimOwnershipResult
import effects.ViewEffect
import kotlinx.parcelize.Parcelize
import onekey.base.ui.navigation.results.ResultKeyGroup

/**
 * The connected tool screen's ways out: where a claim of the tool leads, the tool's information, and the keys that its
 * screens answer under;
 * [ConnectedToolNavigation] gives the connected screen its ways out.
 */
interface EvnoRelNavigation {
    /** The claim of the tool is done, under [code]. */
    fun toClaimComplete(code: Int): ViewEffect

    /** The claim of the tool, under [code], waits for the tool's supply information. */
    fun toSupplyInfo(code: Int, isBrateFen: Boolean): ViewEffect

    /** The tool's mode library (`modelibrary.ModeLibraryScreen`). */
    fun modeLibrary(): ViewEffect

    /** The alerts that the tool reports (`evnorel.alerts.AlertsScreen`). */
    val activeAlerts: ViewEffect

    /** Shows the tool's information ([toolinfo.ToolInfoScreens]). */
    fun toToolInfo(screen: ViewEffect): ViewEffect = screen

    /** Takes the tool's alert list ([app.inventory.ui.EvnoRelScreen]) off the back stack. */
    val pop: ViewEffect get() = app.nav.core.NavigationEffects.createPopBackStackEffect(app.inventory.ui.EvnoRelScreen::class)

    /** Leaves the connected tool's screens. */
    fun back(): ViewEffect = app.nav.core.FinishActivityEffect()

    /**
     * The tool information's service-date buttons: take the inventory item's service date for the tool's reminder,
     * change the item's service date, and write the date picked to the tool's reminder. A navigation that shows no
     * service date leaves them as they are.
     */
    fun onUseItemsServiceDateButtonClicked() {}

    fun onUpdateItemServiceDateButtonClicked() {}

    fun updateRemoteReminderDateValueToSelectedDate() {}

    /**
     * The connected tool's other ways out ([onekey.application.navigation.connected.lorvovel.compose.connected.EvnoRelNavigationImpl]):
     * the claim, the debug log, the add-and-edit form, the advanced settings, the tool's details, an inventory item, a web
     * page, the education modals, a dialog over the screen, the add-item form's answers and the tool's and item's screens
     * by id. A navigation that has no such way out gives none.
     */
    fun claimTool(mpbid: onekey.data.primitive.Mpbid): ViewEffect? = null
    fun briveVex(): ViewEffect? = null
    val homeAction: ViewEffect? get() = null
    val advancedSettings: ViewEffect? get() = null
    val popAlerts: ViewEffect? get() = null
    fun itemDetail(inventoryItemId: Int): ViewEffect? = null
    fun browser(url: String): ViewEffect? = null
    fun educationModal(params: onekey.compose.controls.EducationModalParams): ViewEffect? = null
    fun singleEducationModal(params: onekey.compose.controls.SingleEducationModalParams): ViewEffect? = null
    fun showFragmentFor(refresh: app.ui.security.RefreshLambda): ViewEffect? = null
    fun showEvnoRel(params: alertdialog.EvnoRelParams): ViewEffect? = null
    fun itemResult(inventoryItemId: Int): ViewEffect? = null
    fun inventoryItemResult(inventoryItemId: Int, updated: Boolean): ViewEffect? = null
    fun toolAction(type: Int): ViewEffect? = null
    fun itemAction(type: Int): ViewEffect? = null

    /** The keys under which the claim and the add-item form answer the connected tool screen. */
    sealed class Results<T>(id: String) : ResultKeyGroup<T>(id) {
        /** How the tool's claim (ClaimOwnershipFragment) ended. */
        @Parcelize
        data object ClaimToolResult : Results<ClaimOwnershipResult>("connected tool claim result")

        /** Whether the add-item form opened for the tool added it. */
        @Parcelize
        data object AddItemResult : Results<Boolean>("connected tool add item result")
    }
}
