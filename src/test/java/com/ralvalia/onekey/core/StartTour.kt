package com.ralvalia.onekey.core

import person.model.InsertOrUpdatePersonCoroutine
import person.model.PersonEntity
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.login.LoginFragment
import app.signin.idleUntil
import com.ralvalia.mymilwaukee.gettingstarted.GettingStartedDialogFragment
import eula.EulaFragment
import com.ralvalia.onekey.core.di.modules.AppComponent
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.ralvalia.mymilwaukee.R
import onekey.main.legacy.MainActivity
import onekey.unauthenticated.router.RouterActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.backend.BackendServer
import onekey.settings.main.texts
import profileedit.gen3Drill
import profileedit.profileEdit

/**
 * The README's start command: starts the program under Robolectric against the backend stand-in
 * and prints the visible texts of each screen that it reaches: signed out, the sign-in screen of an
 * EMEA build with its EULA, forgot password from it, then signing up and signing in on the sign-in screen, the launcher
 * signed in, each destination that the main screen opens (the people list's add, filter, a person's detail and edit; the settings' account profile and its change of e-mail), the places list's filter and its add-place screens, a place's detail, its assigned items, its assigned people, its assigned kits, its edit, its location and its transfer
 * list, its filter, a row's item detail and cart from the places list, with the cart's place and person pickers, a person removed from the place with their tools given to
 * another person and place, the signed-in user's own person with their places and their audit, a kit's detail and its change-items, transfer, edit and audit screens from the Kits list
 * and its add screen's kit number scan, an item's detail
 * from the Favorites list, the list's filter, that item's group with an entry's detail, the nearby tools, the connected drill's profile edit and its twist bit setup, the service centers' new-feature page, the tool-kitting help page, an admin's getting
 * started from the settings screen with its Add your tools (the item type choice, its product search, the add-item form and its serial number and barcode scans, and with the
 * tracker switch on, its QR scan's tracker choice), and an item's detail
 * from a deep link.
 * Not part of the test suite (run with -Dtest=StartTour).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StartTour {

    /** The backend stand-in of the tour, for the screens that a test sets it up for on the way. */
    private lateinit var backend: BackendServer

    @Test
    fun tour(): Unit = BackendServer().use { server ->
        backend = server
        val graph = CoreApplication.instance.appComponent
        graph.sharedPreferences.edit().putString(AppComponent.API_BASE_URL, server.baseUrl).commit()
        println("Backend stand-in at ${server.baseUrl}")

        println("-- signed out, in an EMEA build (setting app_region), which asks for the EULA")
        graph.sharedPreferences.edit().putString(AppComponent.APP_REGION, "EMEA").commit()
        server.legalUrls["alternateEulaUrl"] = "${server.baseUrl}eula"
        server.roles += mapOf("roleId" to 1, "name" to "Crew", "avatarIndex" to 2, "description" to "Works the jobs.", "permissions" to listOf(mapOf("name" to "CREATE_ITEMS")))
        // The account's service types, for an item's service record.
        server.serviceTypes += listOf(mapOf("id" to 1, "name" to "Repair"), mapOf("id" to 2, "name" to "Calibration"))
        server.alertFrequencies += listOf(mapOf("id" to 0, "name" to "Never"), mapOf("id" to 1, "name" to "Monthly"))
        // The product catalog, whose drill the add flow's product search finds.
        server.products += mapOf("modelNumber" to "2804-20", "description" to "Hammer drill")
        // The Gen 3 drill's product data (its setups), which the connected drill's profile edit lists.
        server.gen3Drill()
        val emea = follow(Intent(RuntimeEnvironment.getApplication(), RouterActivity::class.java)) as FragmentActivity
        println("-- the EULA, from the sign-in screen's button, accepted")
        (emea.supportFragmentManager.fragments.last() as LoginFragment).binding.eulaYesButton.performClick()
        idleUntil { emea.supportFragmentManager.fragments.any { it is EulaFragment } }
        val eula = emea.supportFragmentManager.fragments.filterIsInstance<EulaFragment>().single()
        println("== EulaFragment: ${shadowOf(eula.requireView().findViewById<WebView>(R.id.eulaPage)).lastLoadedUrl}")
        texts(eula.requireView()).forEach { println("   $it") }
        eula.requireView().findViewById<View>(R.id.eulaAcceptButton)!!.performClick()
        shadowOf(emea.mainLooper).idle()
        graph.sharedPreferences.edit().remove(AppComponent.APP_REGION).commit()

        println("-- signed out, in the North American build")
        val start = follow(Intent(RuntimeEnvironment.getApplication(), RouterActivity::class.java)) as FragmentActivity
        fun signInScreen() = start.supportFragmentManager.fragments.last() as LoginFragment

        println("-- forgot password, from the sign-in screen's link, and back")
        signInScreen().binding.titleView.performClick()
        shadowOf(start.mainLooper).idle()
        show(start)
        start.onBackPressedDispatcher.onBackPressed()
        shadowOf(start.mainLooper).idle()

        runBlocking { graph.accountService.register("tour@example.com", "Secret-1", null) }
        server.invitations["tour@example.com"] = mapOf("status" to 1, "accountId" to "Tour Co", "companyName" to "tour@example.com",
            "hasSentInvite" to false, "invitesSentCount" to 2, "isAdmin" to false, "memberCount" to 3)
        println("-- signed up as tour@example.com, invited to a team; signing in on the sign-in screen")
        signInScreen().binding.run {
            inputEmail.setText("tour@example.com")
            inputPassword.setText("Secret-1")
            primaryButton.performClick()
        }
        idleUntil { shadowOf(start).peekNextStartedActivity() != null }
        val invite = follow(shadowOf(start).nextStartedActivity) as FragmentActivity
        println("-- accepting the invitation")
        invite.findViewById<View>(R.id.btnAcceptInvite)!!.performClick()
        idleUntil { invite.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is choosedata.ChooseDataFragment }
        show(invite)

        println("-- signed in: the launcher again")
        follow(Intent(RuntimeEnvironment.getApplication(), RouterActivity::class.java))

        println("-- a deep link to an item of the inventory: loading, then the item's detail")
        graph.inventoryDatabase.writableDatabase.execSQL(
            "INSERT INTO InventoryItem (itemId, modelNumber, itemDescription, serialNumber) VALUES (?, 'Drill', 'Cordless drill', 'SN-100')", arrayOf(7))
        val item = app.devicedetail.openItemDetail(7)
        println("== ItemDetailActivity (ItemDetailRewriteFragment)")
        onekey.settings.main.screenNodes(item).texts().distinct().forEach { println("   $it") }
        println("-- the item's notes, as the item detail's navigator opens them (noteListRoute)")
        val detail = item.supportFragmentManager.fragments.filterIsInstance<com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment>().single()
        val detailModel = androidx.lifecycle.ViewModelProvider(detail)[app.devicedetail.ItemDetailRewriteViewModel::class.java]
        detailModel.removePlaceComponent.effects.send(detailModel.navigation.noteListRoute(7))
        // Once resumed it offers an admin (the tour's role since Getting started) its Add note.
        idleUntil { item.supportFragmentManager.fragments.any { it is com.ralvalia.mymilwaukee.itemdetail.notes.NoteListFragment && it.isResumed } && "Add note" in texts(item.window.decorView) }
        show(item)
        Unit
    }

    /** Starts each activity that the one before starts, prints each, and answers the last. */
    private fun follow(start: Intent): Activity {
        var intent: Intent = start
        while (true) {
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            shadowOf(activity.mainLooper).idle()
            show(activity)
            if (activity is MainActivity) openDestinations(activity)
            intent = shadowOf(activity).nextStartedActivity ?: return activity
        }
    }

    private fun show(activity: Activity) {
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
        println("== ${activity.javaClass.simpleName}" + fragments.joinToString(", ", " (", ")") { it.javaClass.simpleName }.takeIf { fragments.isNotEmpty() }.orEmpty())
        texts(activity.window.decorView).forEach { println("   $it") }
    }

    /**
     * Opens the main screen's destinations one after another and prints the screen that each shows.
     */
    private fun openDestinations(activity: MainActivity) = with(activity.binding) {
        val main = activity.viewModel.mainComponent
        listOf(
            mainTools to main.tools, mainFavorites to main.favorites, mainCategories to main.categories,
            mainDivisions to main.divisions, mainKits to main.kits, mainManufacturers to main.manufacturers,
            mainPlaces to main.places, mainSettings to main.settings, mainSearchResults to main.searchResults,
            mainRecentItems to main.recentItems,
        ).forEach { (destination, _) ->
            destination.performClick()
            shadowOf(activity.mainLooper).idle()
            val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            println("-> ${destination.text}: ${screen.javaClass.simpleName}")
            // A placeholder has no view.
            screen.view?.let { texts(it) }.orEmpty().forEach { println("   $it") }
        }
        com.ralvalia.mymilwaukee.people.management.online()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.list.PeopleListFragment)
            .binding.btnAddPerson.performClick()
        val person = Robolectric.buildActivity(com.ralvalia.mymilwaukee.people.management.PersonManagementActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { texts(person.window.decorView).contains("Save") }
        println("== PersonManagementActivity (PersonManagementFragment), from the people list's add button")
        texts(person.window.decorView).forEach { println("   $it") }
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.list.PeopleListFragment)
            .binding.btnFilter.performClick()
        // Once the filter has read the account's roles, its Role header tells what is picked (none: All).
        idleUntil { activity.supportFragmentManager.fragments.lastOrNull()?.view?.let { "Role: All" in texts(it) } == true }
        val peopleFilter = activity.supportFragmentManager.fragments.last() as com.ralvalia.mymilwaukee.people.list.filterandsort.PeopleListFilterDialogFragment
        println("-> the people list's filter button: PeopleListFilterDialogFragment")
        texts(peopleFilter.requireView()).forEach { println("   $it") }
        peopleFilter.dismiss()
        shadowOf(activity.mainLooper).idle()
        val grace = runBlocking { CoreApplication.instance.appComponent.persons.createPerson(onekey.people.data.PersonRequest(firstName = "Grace", lastName = "Hopper", phone = "555 0100", roleId = 1)).await() }
        val graceId = (grace as app.core.Result.Success<onekey.people.data.PersonImpl>).data.personId
        // An item assigned to her, stored as the bulk sync stores it.
        runBlocking { CoreApplication.instance.appComponent.inventoryDatabase.upsertItems(arrayListOf(
            app.inventory.dao.InventoryItemDetails(9, "Grinder", null, "SN-300", personId = graceId))) }
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.list.PeopleListFragment)
            .viewModel.openPerson(graceId)
        shadowOf(activity.mainLooper).idle()
        val detailScreens = Robolectric.buildActivity(com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val detail = detailScreens.get()
        idleUntil { texts(detail.window.decorView).contains("Grace Hopper") }
        println("== PeopleDetailActivity (PeopleDetailFragment), from a people list row (openPerson)")
        texts(detail.window.decorView).forEach { println("   $it") }
        (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment).binding.btnAssignedItems.performClick()
        idleUntil { "Grinder | SN-300" in texts(detail.window.decorView) }
        println("-> the person detail's assigned items: ItemDetailFragment (the person's inventory list)")
        texts(detail.window.decorView).forEach { println("   $it") }
        detail.supportFragmentManager.popBackStack()
        idleUntil { (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment)?.view != null }
        (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment).binding.tvRoleName.performClick()
        idleUntil { ((detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? memberrole.MemberRoleFragment)?.dialog as? androidx.appcompat.app.AlertDialog)?.listView?.count == 2 }
        println("-> the person detail's role name: MemberRoleFragment (the role picker)")
        val rolePicker = (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as memberrole.MemberRoleFragment).dialog!!
        texts(rolePicker.window!!.decorView).forEach { println("   $it") }
        detail.supportFragmentManager.popBackStack()
        idleUntil { (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment)?.view != null }
        (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment).viewModel.onInviteClicked()
        // Once the account's roles are read (the role spinner's first row).
        idleUntil { (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? onekey.people.invite.InvitePersonFragment)?.view != null && "Role" in texts(detail.window.decorView) }
        println("-> the person detail's invite: InvitePersonFragment")
        texts(detail.window.decorView).forEach { println("   $it") }
        // Her edit, from the detail's edit button (the right to manage people is granted here, and taken back after).
        detail.supportFragmentManager.popBackStack()
        idleUntil { (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment)?.view != null }
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(listOf(onekey.data.permission.PermissionType.EDIT_PEOPLE))
        (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment).binding.btnEdit.performClick()
        idleUntil { (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? com.ralvalia.mymilwaukee.people.management.PersonManagementFragment)?.view != null }
        println("-> the person detail's edit button: PersonManagementFragment (editing and removing her)")
        texts(detail.window.decorView).forEach { println("   $it") }
        // The same button with the local switch new_edit_person_enabled on: the new edit person screen.
        detail.supportFragmentManager.popBackStack()
        idleUntil { (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment)?.view != null }
        CoreApplication.instance.appComponent.sharedPreferences.edit().putBoolean("new_edit_person_enabled", true).commit()
        (detail.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment).binding.btnEdit.performClick()
        // Once her record is read (her initials).
        idleUntil { detail.supportFragmentManager.fragments.any { it is com.ralvalia.mymilwaukee.people.management.EditPersonFragment && it.view != null } && "GH" in texts(detail.window.decorView) }
        println("-> the same, with the switch new_edit_person_enabled on: EditPersonFragment")
        texts(detail.window.decorView).forEach { println("   $it") }
        CoreApplication.instance.appComponent.sharedPreferences.edit().remove("new_edit_person_enabled").commit()
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(emptyList())
        // Her detail closed, as back closes it, so that it takes no answer meant for a later person's detail (the place that
        // their places list answers).
        detailScreens.pause().stop().destroy()
        // The people list's dialogs, through its navigator: the list opens them after an invitation and for new features.
        val peopleList = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.list.PeopleListFragment
        val peopleNavigation = app.people.nav.PeopleListNavigator()
        listOf(peopleNavigation.inviteSuccess, peopleNavigation.newFeaturesPeople).forEach { effect ->
            effect(peopleList)
            shadowOf(activity.mainLooper).idle()
            val dialog = activity.supportFragmentManager.fragments.last() as androidx.fragment.app.DialogFragment
            println("-> the people list's ${dialog.javaClass.simpleName}")
            texts(dialog.requireView()).forEach { println("   $it") }
            dialog.dismiss()
            shadowOf(activity.mainLooper).idle()
        }
        // A place in the app's place table, opened from its row of the places list.
        kotlinx.coroutines.runBlocking {
            CoreApplication.instance.appComponent.places.insertPlaceEntity(onekey.places.data.place(7, "Warehouse", personIds = listOf(41L), jobNumber = "W-7"))
            // The person assigned to it.
            InsertOrUpdatePersonCoroutine(CoreApplication.instance.appComponent.persons, PersonEntity(
                41, "Dana Park", "Dana", "Park", "dana@example.com", null, null, null, null, null, null, null, 1, 1, null, null, true, true, null, null))()
        }
        // An item in the warehouse, which its transfer lists.
        CoreApplication.instance.appComponent.inventoryDatabase.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO InventoryItem (itemId, itemDescription, placeId) VALUES (?, ?, ?)", arrayOf(11, "Drill", 7))
        mainPlaces.performClick()
        idleUntil { (activity.findViewById<android.widget.LinearLayout>(R.id.placeList)?.childCount ?: 0) > 0 }
        activity.findViewById<android.widget.LinearLayout>(R.id.placeList)!!.getChildAt(0).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val place = Robolectric.buildActivity(onekey.places.activity.PlaceActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { "Warehouse" in texts(place.window.decorView) }
        println("== PlaceActivity (PlaceDetailFragment), from the places list's row")
        texts(place.window.decorView).forEach { println("   $it") }
        // Its assigned items: the inventory's items at the place (the inventory table's place, as the bulk sync stores it).
        CoreApplication.instance.appComponent.inventoryDatabase.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO InventoryItem (itemId, modelNumber, itemDescription, placeId) VALUES (?, ?, ?, ?)", arrayOf(12, "Saw", "Circular saw", 7))
        place.findViewById<android.view.View>(R.id.assignedItems)!!.performClick()
        idleUntil { "Circular saw" in texts(place.window.decorView) }
        println("-> Assigned Items: PlaceInventoryListFragment")
        texts(place.window.decorView).forEach { println("   $it") }
        place.onBackPressedDispatcher.onBackPressed()
        idleUntil { place.supportFragmentManager.fragments.none { it is com.ralvalia.mymilwaukee.places.list.placedetail.inventoryitems.PlaceInventoryListFragment } }
        // Its assigned people: the place's people from the person table.
        place.findViewById<android.view.View>(R.id.assignedPeople)!!.performClick()
        idleUntil { "Dana Park" in texts(place.window.decorView) }
        println("-> Assigned People: AssignedPeopleToPlaceFragment")
        texts(place.window.decorView).forEach { println("   $it") }
        place.onBackPressedDispatcher.onBackPressed()
        idleUntil { place.supportFragmentManager.fragments.none { it is com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment } }
        // Its assigned kits: the place's kits from the kit table.
        kotlinx.coroutines.runBlocking { CoreApplication.instance.appComponent.kits.upsert(listOf(model.KitDetails(71, "K-71", "Drill kit", null, 7, null))) }
        place.findViewById<android.view.View>(R.id.torroDex)!!.performClick()
        idleUntil { "K-71 Drill kit" in texts(place.window.decorView) }
        println("-> Assigned Kits: TorroDexFragment")
        texts(place.window.decorView).forEach { println("   $it") }
        place.onBackPressedDispatcher.onBackPressed()
        idleUntil { place.supportFragmentManager.fragments.none { it is torrodex.TorroDexFragment } }
        // Its edit (the role may edit places): the place's fields; going back leaves it unchanged.
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(listOf(onekey.data.permission.PermissionType.EDIT_PLACES))
        place.findViewById<android.view.View>(R.id.editImage)!!.performClick()
        idleUntil { place.supportFragmentManager.fragments.any { it is onekey.places.edit.PlaceEditFragment && it.isResumed } && "W-7" in texts(place.window.decorView) }
        println("-> Edit: PlaceEditFragment")
        texts(place.window.decorView).forEach { println("   $it") }
        place.onBackPressedDispatcher.onBackPressed()
        idleUntil { place.supportFragmentManager.fragments.none { it is onekey.places.edit.PlaceEditFragment } }
        // Its location (the place has none yet): the map, with the address search to set it.
        place.findViewById<android.view.View>(R.id.btnSetLocation)!!.performClick()
        idleUntil { place.supportFragmentManager.fragments.any { it is com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment && it.isResumed } }
        println("-> Set Location: PlaceLocationFragment")
        texts(place.supportFragmentManager.fragments.last().requireView()).forEach { println("   $it") }
        place.onBackPressedDispatcher.onBackPressed()
        idleUntil { place.supportFragmentManager.fragments.none { it is com.ralvalia.mymilwaukee.places.list.placedetail.location.PlaceLocationFragment } }
        // Its Audit Inventory (the role may access reports): nothing connected is assigned, so it asks; its Scan opens the coaching.
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(listOf(onekey.data.permission.PermissionType.VIEW_NEARBY))
        place.findViewById<android.view.View>(R.id.auditInventory)!!.performClick()
        idleUntil { place.supportFragmentManager.findFragmentByTag("alert_dialog") != null }
        val auditDialog = place.supportFragmentManager.findFragmentByTag("alert_dialog")!!
        place.supportFragmentManager.beginTransaction().remove(auditDialog).commitNow()
        (auditDialog.requireArguments()["alertDialogConfig"] as alertdialog.DialogState).buttons.single { it.text == "Scan" }.onClick()
        idleUntil { place.supportFragmentManager.fragments.any { it is com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment && it.isResumed } }
        println("-> Audit Inventory, its dialog's Scan: AuditInventoryCoachingFragment")
        texts(place.supportFragmentManager.fragments.last().requireView()).forEach { println("   $it") }
        place.onBackPressedDispatcher.onBackPressed()
        idleUntil { place.supportFragmentManager.fragments.none { it is com.ralvalia.mymilwaukee.places.list.placedetail.auditinventorycoaching.AuditInventoryCoachingFragment } }
        // Its Transfer (the legacy route), with the role's transfers permission: the items to pick.
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(listOf(onekey.data.permission.PermissionType.TRANSFERS_ASSIGNMENTS))
        idleUntil { place.findViewById<android.view.View>(R.id.llTransfer)?.isEnabled == true }
        place.findViewById<android.view.View>(R.id.llTransfer)!!.performClick()
        // The transfer coaching first, until its Don't Show Again is checked (here, on the tour's first pass).
        idleUntil { place.supportFragmentManager.fragments.any { it is com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment && it.view != null } || "Drill" in texts(place.window.decorView) }
        place.supportFragmentManager.fragments.filterIsInstance<com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.coaching.TransferCoachingDialogFragment>().singleOrNull()?.requireView()?.run {
            println("-> Transfer: TransferCoachingDialogFragment")
            texts(this).forEach { println("   $it") }
            findViewById<android.widget.CheckBox>(R.id.cbDontShowAgain)!!.performClick()
            findViewById<android.view.View>(R.id.btnStartTransfer)!!.performClick()
        }
        idleUntil { "Drill" in texts(place.window.decorView) }
        println("-> (the coaching's Start Transfer) TransferInventoryItemsListFragment")
        texts(place.window.decorView).forEach { println("   $it") }
        // The list's filter bar: the transfer filter, closed again without its results.
        place.findViewById<android.view.View>(R.id.clFilter)!!.performClick()
        idleUntil { place.supportFragmentManager.fragments.any { it is com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment && it.view != null } }
        val transferFilter = place.supportFragmentManager.fragments.filterIsInstance<com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment>().single()
        idleUntil { transferFilter.viewModel.viewState.places.isNotEmpty() }
        println("-> the transfer list's filter bar: TransferInventoryListFilterDialogFragment")
        texts(transferFilter.requireView()).forEach { println("   $it") }
        transferFilter.dismiss()
        idleUntil { place.supportFragmentManager.fragments.none { it is com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.filter.TransferInventoryListFilterDialogFragment } }
        val transferList = place.supportFragmentManager.fragments.filterIsInstance<com.ralvalia.mymilwaukee.places.list.placedetail.transferitems.list.TransferInventoryItemsListFragment>().single()
        // A row of the list: the item's detail, opened as an item of the place.
        transferList.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvInventorySummaries)!!.getChildAt(0).performClick()
        var rowDetail: android.content.Intent? = null
        idleUntil { org.robolectric.Shadows.shadowOf(place).nextStartedActivity?.also { rowDetail = it } != null }
        println("-> a transfer list row: ${rowDetail!!.component!!.shortClassName} with ${rowDetail!!.extras!!.run { get(keySet().single()) }}")
        // The drill picked into the cart, and the list's cart: the items and where they go.
        val transferRows = transferList.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvInventorySummaries)!!
        (0 until transferRows.childCount).map { transferRows.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.itemDescription)!!.text == "Drill" }
            .findViewById<android.widget.CheckBox>(R.id.checkbox)!!.performClick()
        idleUntil { transferList.viewModel.viewState.cartCount == 1 }
        val cartMenu = androidx.appcompat.view.menu.MenuBuilder(place)
        place.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, cartMenu)
        cartMenu.findItem(R.id.actionCart)!!.actionView!!.performClick()
        idleUntil { "Drill" in onekey.settings.main.screenNodes(place).texts() }
        println("-> Cart: TransferCartFragment")
        onekey.settings.main.screenNodes(place).texts().forEach { println("   $it") }
        // The cart's place and person: their pickers (a search field over the list; a tap picks).
        for ((label, picker) in listOf("Place: Choose" to app.places.search.PlaceListFragment::class, "Person: Choose" to com.ralvalia.mymilwaukee.itemdetail.personlist.SearchablePersonListFragment::class)) {
            onekey.settings.main.tap(onekey.settings.main.screenNodes(place), label)
            idleUntil { place.supportFragmentManager.fragments.lastOrNull()?.let { picker.isInstance(it) && (it.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItems)?.childCount ?: 0) > 0 } == true }
            println("-> the cart's $label: ${picker.simpleName}")
            texts(place.supportFragmentManager.fragments.last().requireView()).forEach { println("   $it") }
            place.onBackPressedDispatcher.onBackPressed()
            idleUntil { place.supportFragmentManager.fragments.none { picker.isInstance(it) } }
        }
        // The cart's Transfer to the warehouse, whose drill the backend holds for it: the transfer's confirmation; its Done goes back to the list.
        backend.inventoryItems += mapOf("itemId" to 11, "itemDescription" to "Drill", "placeId" to 7)
        onekey.settings.main.tap(onekey.settings.main.screenNodes(place), "Place: Choose")
        idleUntil { (place.supportFragmentManager.fragments.last().view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItems)?.childCount ?: 0) > 0 }
        val placeRows = place.supportFragmentManager.fragments.last().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItems)!!
        (0 until placeRows.childCount).map { placeRows.getChildAt(it) }.first { it.findViewById<android.widget.TextView>(R.id.tvName)!!.text == "Warehouse" }.performClick()
        idleUntil { "Place: Warehouse" in onekey.settings.main.screenNodes(place).texts() }
        onekey.places.transfer.cart.forgetFileProviderRoots()
        onekey.settings.main.tap(onekey.settings.main.screenNodes(place), "Transfer")
        idleUntil { place.supportFragmentManager.fragments.any { it is places.transfer.confirmation.TransferConfirmationFragment } && "Place: Warehouse" in onekey.settings.main.screenNodes(place).texts() }
        println("-> the cart's Transfer: TransferConfirmationFragment")
        onekey.settings.main.screenNodes(place).texts().forEach { println("   $it") }
        onekey.settings.main.tap(onekey.settings.main.screenNodes(place), "Done")
        idleUntil { place.supportFragmentManager.fragments.none { it is places.transfer.confirmation.TransferConfirmationFragment } }
        backend.inventoryItems.removeAll { it["itemId"] == 11 }
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(emptyList())
        activity.findViewById<android.widget.Button>(R.id.btnFilter)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.lastOrNull()?.view?.let { "See 1 results" in texts(it) } == true }
        val placesFilter = activity.supportFragmentManager.fragments.last() as com.ralvalia.mymilwaukee.places.list.filterandsort.PlacesListFilterDialogFragment
        println("-> the places list's filter button: PlacesListFilterDialogFragment")
        texts(placesFilter.requireView()).forEach { println("   $it") }
        placesFilter.dismiss()
        shadowOf(activity.mainLooper).idle()
        // Adding a place from the list's add button: PlaceActivity's type choice, then the chosen type's basic info.
        activity.findViewById<android.widget.Button>(R.id.btnAdd)!!.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val addPlace = Robolectric.buildActivity(onekey.places.activity.PlaceActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { addPlace.findViewById<android.view.View>(R.id.menuHomeBase) != null }
        println("-> the places list's add button: PlaceActivity (ChoosePlaceTypeFragment)")
        texts(addPlace.window.decorView).forEach { println("   $it") }
        addPlace.findViewById<android.view.View>(R.id.menuHomeBase)!!.performClick()
        idleUntil { addPlace.findViewById<android.view.View>(R.id.btnDetails) != null }
        println("-> its Home base: BasicInfoFragment")
        texts(addPlace.window.decorView).forEach { println("   $it") }
        // Its name typed (read when the field is left), then Add details: the home base's details.
        addPlace.findViewById<ui.TextEntryField>(R.id.placeName)!!.textField.let { it.setText("Shop"); it.onFocusChangeListener.onFocusChange(it, false) }
        idleUntil { addPlace.findViewById<android.view.View>(R.id.btnDetails)!!.isEnabled }
        addPlace.findViewById<android.view.View>(R.id.btnDetails)!!.performClick()
        idleUntil { addPlace.findViewById<android.view.View>(R.id.btnSetLocation) != null }
        println("-> its Add details: HomeBaseDetailsFragment")
        texts(addPlace.window.decorView).forEach { println("   $it") }
        addPlace.finish()
        // Dana holds an item of the warehouse (the backend keeps both, for her removal): from her row of its Assigned People
        // (the role may edit places), Remove from Warehouse asks first; Remove gives her items to the person and place picked.
        backend.places += mapOf("placeId" to 7, "placeName" to "Warehouse", "typeId" to 3, "personIds" to listOf(41L))
        backend.inventoryItems += mapOf("itemId" to 13, "itemDescription" to "Impact driver", "placeId" to 7, "personId" to 41)
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(listOf(onekey.data.permission.PermissionType.EDIT_PLACES))
        activity.findViewById<android.widget.LinearLayout>(R.id.placeList)!!.getChildAt(0).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val warehouseScreens = Robolectric.buildActivity(onekey.places.activity.PlaceActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val warehouse = warehouseScreens.get()
        idleUntil { "Warehouse" in texts(warehouse.window.decorView) }
        warehouse.findViewById<View>(R.id.assignedPeople)!!.performClick()
        val assignedPeople = { warehouse.supportFragmentManager.fragments.filterIsInstance<com.ralvalia.mymilwaukee.places.list.placedetail.assignedpeople.AssignedPeopleToPlaceFragment>().singleOrNull() }
        idleUntil { assignedPeople()?.view?.let { "Dana Park" in texts(it) } == true }
        assignedPeople()!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!.getChildAt(0).performClick()
        idleUntil { warehouse.supportFragmentManager.fragments.any { it is app.dialog.singleselect.SelectOptionBottomSheet && it.view != null } }
        val personOptions = warehouse.supportFragmentManager.fragments.filterIsInstance<app.dialog.singleselect.SelectOptionBottomSheet>().single()
        println("-> Assigned People, Dana Park's row: ${personOptions.options!!.toList()}")
        personOptions.binding.optionsList.let { it.performItemClick(it.getChildAt(0) ?: it, 0, 0) }
        idleUntil { warehouse.supportFragmentManager.fragments.any { it is onekey.places.removeperson.RemovePersonFragment && it.isResumed } }
        val confirmation = warehouse.supportFragmentManager.fragments.filterIsInstance<onekey.places.removeperson.RemovePersonFragment>().single()
        println("-> Remove from Warehouse: RemovePersonFragment")
        texts(confirmation.requireView()).forEach { println("   $it") }
        confirmation.binding.btnRemove.performClick()
        val reassignment = { warehouse.supportFragmentManager.fragments.filterIsInstance<onekey.places.orphantool.OrphanToolReassignmentFragment>().singleOrNull()?.takeIf { it.isResumed } }
        idleUntil { reassignment()?.binding?.btnPlace?.text?.toString() == "Warehouse" }
        println("-> Remove: OrphanToolReassignmentFragment")
        texts(reassignment()!!.requireView()).forEach { println("   $it") }
        // Its person and place, each picked from its picker's list.
        for ((button, name) in listOf(R.id.btnPerson to "Grace Hopper", R.id.btnPlace to "Warehouse")) {
            reassignment()!!.requireView().findViewById<View>(button)!!.performClick()
            pickRow(warehouse, name)
            idleUntil { reassignment()?.requireView()?.findViewById<TextView>(button)?.text == name }
        }
        println("-> Grace Hopper and Warehouse picked")
        texts(reassignment()!!.requireView()).forEach { println("   $it") }
        reassignment()!!.binding.btnSave.performClick()
        val driver = { backend.inventoryItems.single { it["itemId"] == 13 } }
        // Once the place, without her, is stored and its people are read again.
        idleUntil { driver()["personId"] != 41 && 41L !in runBlocking { CoreApplication.instance.appComponent.places.loadPlace(7)!!.personIds } }
        idleUntil { assignedPeople()?.isResumed == true && assignedPeople()!!.viewModel.coroutineContext[kotlinx.coroutines.Job]!!.children.none() && "Dana Park" !in texts(assignedPeople()!!.requireView()) }
        println("-> Save: the backend holds the impact driver at place ${(driver()["placeId"] as Number).toInt()} for person ${(driver()["personId"] as Number).toInt()}; Assigned People")
        texts(assignedPeople()!!.requireView()).forEach { println("   $it") }
        warehouseScreens.pause().stop().destroy()
        backend.places.removeAll { it["placeId"] == 7 }
        backend.inventoryItems.removeAll { it["itemId"] == 13 }
        CoreApplication.instance.appComponent.inventoryDatabase.writableDatabase.execSQL("DELETE FROM InventoryItem WHERE itemId = 13")
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(emptyList())
        // The signed-in user's own person (tour@example.com, stored as the bulk sync stores the account's own), whom the
        // warehouse names, with two of its tools: their detail's Assigned places lists it; their Audit my tools (its education
        // seen), the warehouse picked, audits those tools.
        runBlocking {
            InsertOrUpdatePersonCoroutine(CoreApplication.instance.appComponent.persons, PersonEntity(
                42, "Tess Tour", "Tess", "Tour", "tour@example.com", null, null, null, null, null, null, null, 1, 1, null, null, true, true, null, true))()
            CoreApplication.instance.appComponent.places.insertPlaceEntity(onekey.places.data.place(7, "Warehouse", personIds = listOf(42L), jobNumber = "W-7"))
            CoreApplication.instance.appComponent.inventoryDatabase.upsertItems(arrayListOf(
                app.inventory.dao.InventoryItemDetails(14, "Level", "Box level", "SN-14", personId = 42, placeId = 7),
                app.inventory.dao.InventoryItemDetails(15, "Laser", "Line laser", "SN-15", personId = 42, placeId = 7)))
        }
        CoreApplication.instance.appComponent.educationSettings.setSeldeRaDontShowAgain(true)
        mainRecentItems.performClick()
        shadowOf(activity.mainLooper).idle()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as com.ralvalia.mymilwaukee.people.list.PeopleListFragment).viewModel.openPerson(42)
        shadowOf(activity.mainLooper).idle()
        val ownScreens = Robolectric.buildActivity(com.ralvalia.mymilwaukee.people.detail.PeopleDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
        val own = ownScreens.get()
        fun <F : androidx.fragment.app.Fragment> ownScreen(screen: Class<F>, shows: (F) -> Boolean = { true }): F {
            idleUntil { own.supportFragmentManager.fragments.filterIsInstance(screen).singleOrNull()?.takeIf { it.isResumed }?.let(shows) == true }
            return own.supportFragmentManager.fragments.filterIsInstance(screen).single()
        }
        val ownDetail = ownScreen(com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment::class.java) {
            it.binding.btnAuditMyTools.isShown && it.binding.btnAssignedPlaces.text == "Assigned places: 1" }
        println("== PeopleDetailActivity (PeopleDetailFragment), the signed-in user's own person")
        texts(own.window.decorView).forEach { println("   $it") }
        ownDetail.binding.btnAssignedPlaces.performClick()
        ownScreen(onekey.people.places.list.ValleViaListFragment::class.java) { it.binding.rvPlaces.childCount == 1 }
        println("-> Assigned places: 1: ValleViaListFragment")
        texts(own.window.decorView).forEach { println("   $it") }
        own.onBackPressedDispatcher.onBackPressed()
        ownScreen(com.ralvalia.mymilwaukee.people.detail.PeopleDetailFragment::class.java).binding.btnAuditMyTools.performClick()
        ownScreen(onekey.people.places.list.ValleViaListFragment::class.java) { it.binding.rvPlaces.childCount == 1 }.binding.rvPlaces.getChildAt(0).performClick()
        val ownAudit = ownScreen(onekey.people.audit.PersonalAuditScanFragment::class.java) { it.binding.tvFoundCount.text.toString() == "0 of 2 found" }
        println("-> Audit my tools, the warehouse picked from their places: PersonalAuditScanFragment")
        texts(ownAudit.requireView()).forEach { println("   $it") }
        // A tool tapped is found; the scan's barcode scanner, and back.
        ownAudit.binding.rvItems.getChildAt(0).performClick()
        idleUntil { ownAudit.binding.tvFoundCount.text.toString() == "1 of 2 found" }
        ownAudit.binding.btnScan.performClick()
        ownScreen(auditscanner.SeldeRaBarcodeScannerFragment::class.java)
        println("-> a tool tapped (found), then Scan: SeldeRaBarcodeScannerFragment")
        texts(own.window.decorView).forEach { println("   $it") }
        own.onBackPressedDispatcher.onBackPressed()
        ownScreen(onekey.people.audit.PersonalAuditScanFragment::class.java).binding.btnSummary.performClick()
        val auditSummary = ownScreen(audit.PersonalAuditSummaryFragment::class.java) { it.binding.tvPlaceName.text.toString() == "Warehouse" }
        println("-> Summary: PersonalAuditSummaryFragment")
        texts(auditSummary.requireView()).forEach { println("   $it") }
        val found = auditSummary.binding.tvFound.text
        auditSummary.binding.tvFound.performClick()
        val detected = ownScreen(audit.PersonalAuditItemSummaryFragment::class.java) { it.binding.recyclerView.childCount == 1 }
        println("-> $found: PersonalAuditItemSummaryFragment")
        texts(detected.requireView()).forEach { println("   $it") }
        ownScreens.pause().stop().destroy()
        CoreApplication.instance.appComponent.inventoryDatabase.writableDatabase.execSQL("DELETE FROM InventoryItem WHERE itemId IN (14, 15)")
        // A kit in the app's kit table with an item of the inventory, opened from its row of the Kits list.
        // The table gives the kit its id (after the place's K-71 above), which the item names; the list's last K-1 row is this kit (the second round adds one).
        val kitId = (kotlinx.coroutines.runBlocking { CoreApplication.instance.appComponent.kits.createKit(onekey.kits.data.core.KitRequest("K-1", "Drywall kit", null, null, null)) } as app.core.Result.Success).data.id
        CoreApplication.instance.appComponent.inventoryDatabase.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO InventoryItem (itemId, modelNumber, itemDescription, kitId) VALUES (?, ?, ?, ?)", arrayOf(9, "Tape", "Measuring tape", kitId))
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(listOf(onekey.data.permission.PermissionType.CREATE_ITEMS))
        mainKits.performClick()
        val kitRow = { activity.findViewById<android.widget.ListView>(R.id.lvKits)?.adapter?.let { rows -> (0 until rows.count).lastOrNull { rows.getItem(it) == "K-1 Drywall kit" } } }
        idleUntil { kitRow() != null }
        activity.findViewById<android.widget.ListView>(R.id.lvKits)!!.performItemClick(null, kitRow()!!, 0)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val kit = Robolectric.buildActivity(onekey.kits.activity.KitDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { "Measuring tape" in texts(kit.window.decorView).joinToString() }
        println("== KitDetailActivity (DetailFragment), from the Kits list's row")
        texts(kit.window.decorView).forEach { println("   $it") }
        // Its change-items control, with the role's permission to manage kits: the kit's items to pick.
        kit.findViewById<android.view.View>(R.id.btnChangeItems)!!.performClick()
        idleUntil { "1 selected" in texts(kit.window.decorView) && "Tape Measuring tape" in texts(kit.window.decorView) }
        println("-> Change items: ChangeItemsFragment")
        texts(kit.window.decorView).forEach { println("   $it") }
        // Back on the detail, its Transfer and Edit controls: the kit's transfer and editing the kit.
        for ((control, screen) in listOf(R.id.btnTransfer to "Transfer: KitTransferFragment", R.id.btnEdit to "Edit: EditKitFragment")) {
            kit.supportFragmentManager.popBackStackImmediate()
            kit.findViewById<android.view.View>(control)!!.performClick()
            idleUntil { kit.supportFragmentManager.fragments.any { screen.endsWith(it::class.java.simpleName) && it.isResumed } && "K-1" in texts(kit.window.decorView) }
            println("-> $screen")
            texts(kit.window.decorView).forEach { println("   $it") }
        }
        // Its Audit: the kit's items, ticked as found (the tape ticked), and its Scan's barcode scanner.
        kit.supportFragmentManager.popBackStackImmediate()
        kit.findViewById<android.view.View>(R.id.btnAudit)!!.performClick()
        val kitAudit = { kit.supportFragmentManager.fragments.filterIsInstance<onekey.kits.audit.AuditKitFragment>().singleOrNull()?.takeIf { it.isResumed } }
        idleUntil { kitAudit()?.binding?.tvKitAuditFound?.text?.toString() == "0 of 1 found" }
        kitAudit()!!.binding.llKitAuditItems.getChildAt(0).performClick()
        idleUntil { kitAudit()!!.binding.tvKitAuditFound.text.toString() == "1 of 1 found" }
        println("-> Audit: AuditKitFragment, the tape ticked")
        texts(kitAudit()!!.requireView()).forEach { println("   $it") }
        kitAudit()!!.binding.btnKitAuditScan.performClick()
        idleUntil { kit.supportFragmentManager.fragments.any { it is onekey.kits.barcode.KitBarcodeScannerFragment && it.isResumed } }
        println("-> its Scan: KitBarcodeScannerFragment")
        texts(kit.supportFragmentManager.fragments.single { it is onekey.kits.barcode.KitBarcodeScannerFragment }.requireView()).forEach { println("   $it") }
        // The Kits list's add button, for a role that may add kits, and back to the list.
        activity.findViewById<android.widget.Button>(R.id.btnAddKit)!!.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is onekey.kits.create.CreateKitFragment && it.view != null } }
        println("-> the Kits list's add button: CreateKitFragment")
        texts(activity.supportFragmentManager.fragments.single { it is onekey.kits.create.CreateKitFragment }.requireView()).forEach { println("   $it") }
        // Its kit number's scan, and back to the form.
        (activity.supportFragmentManager.fragments.single { it is onekey.kits.create.CreateKitFragment } as onekey.kits.create.CreateKitFragment).binding.scanSerialNumber.performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is app.barcode.ScanBarcodeFragment && it.isResumed } }
        println("-> its kit number's scan: ScanBarcodeFragment")
        texts(activity.supportFragmentManager.fragments.single { it is app.barcode.ScanBarcodeFragment }.requireView()).forEach { println("   $it") }
        activity.onBackPressedDispatcher.onBackPressed()
        idleUntil { activity.supportFragmentManager.fragments.any { it is onekey.kits.create.CreateKitFragment && it.isResumed } }
        activity.supportFragmentManager.popBackStack()
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(emptyList())
        // An item of the inventory, opened from its row of the Favorites list.
        CoreApplication.instance.appComponent.inventoryDatabase.writableDatabase.execSQL(
            "INSERT OR REPLACE INTO InventoryItem (itemId, modelNumber, itemDescription, serialNumber, productId, serialNumberId, lastSeen) VALUES (?, ?, ?, ?, ?, ?, ?)",
            arrayOf(8, "Saw", "Circular saw", "SN-200", 2, 4021, System.currentTimeMillis()))
        // Where the backend holds that the saw was seen.
        backend.locationHistory[8] = listOf(mapOf("latitude" to 43.04, "longitude" to -88.02, "quality" to 1.0, "lastSeen" to java.util.Date(),
            "rssi" to -60.0, "status" to 1, "placeName" to "Main shop"))
        mainFavorites.performClick()
        // The place's transfer list above left its place in the inventory filter, which the Favorites list follows:
        // the list's Filter button opens the filter, whose Reset clears it, and See results shows every item.
        idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? onekey.inventory.list.InventoryListFragment)?.viewModel?.viewState?.items != null }
        val favoritesList = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as onekey.inventory.list.InventoryListFragment
        favoritesList.binding.btnFilter.performClick()
        val inventoryFilter = { (favoritesList.parentFragmentManager.fragments + favoritesList.childFragmentManager.fragments).filterIsInstance<com.ralvalia.mymilwaukee.inventorylist.filter.InventoryListFilterDialogFragment>().single() }
        idleUntil { inventoryFilter().viewModel.viewState.places.any { it.isChecked } }
        println("-> the Favorites list's Filter button: InventoryListFilterDialogFragment")
        texts(inventoryFilter().requireView()).forEach { println("   $it") }
        inventoryFilter().binding.toolBar.menu.performIdentifierAction(R.id.filterReset, 0)
        idleUntil { inventoryFilter().viewModel.viewState.places.none { it.isChecked } }
        inventoryFilter().binding.btnSeeResults.performClick()
        idleUntil { (activity.findViewById<android.widget.ListView>(R.id.lvInventoryItems)?.adapter?.count ?: 0) > 0 }
        val inventory = activity.findViewById<android.widget.ListView>(R.id.lvInventoryItems)!!
        inventory.performItemClick(inventory.adapter.getView(0, null, inventory), 0, 0)
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val itemDetail = Robolectric.buildActivity(com.ralvalia.mymilwaukee.itemdetail.ItemDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { "Saw" in onekey.settings.main.screenNodes(itemDetail).texts() }
        println("== ItemDetailActivity (ItemDetailRewriteFragment), from the Favorites list's row")
        onekey.settings.main.screenNodes(itemDetail).texts().distinct().forEach { println("   $it") }
        // The saw's purchase information and service records, for an editor.
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(listOf(onekey.data.permission.PermissionType.EDIT_ITEMS))
        // The saw's purchase information, from the detail's Purchase information row.
        onekey.settings.main.tap(onekey.settings.main.screenNodes(itemDetail), "Purchase information")
        idleUntil { itemDetail.supportFragmentManager.fragments.any { it is com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment && it.isResumed } }
        idleUntil { "Purchase date" in onekey.settings.main.screenNodes(itemDetail).texts() }
        println("== ItemDetailActivity (PurchaseInformationFragment), from the detail's Purchase information row (purchaseInfoRoute)")
        onekey.settings.main.screenNodes(itemDetail).texts().distinct().forEach { println("   $it") }
        itemDetail.onBackPressedDispatcher.onBackPressed()
        idleUntil { itemDetail.supportFragmentManager.fragments.none { it is com.fendetia.feature.item.detail.purchaseinformation.PurchaseInformationFragment } }
        // The saw's service records, from the detail's Service records row.
        onekey.settings.main.tap(onekey.settings.main.screenNodes(itemDetail), "Service records")
        fun itemDetailScreen(name: String, tap: Int? = null, shows: String = ""): androidx.fragment.app.Fragment {
            tap?.let { id -> androidx.appcompat.view.menu.MenuBuilder(itemDetail).also { itemDetail.onCreatePanelMenu(android.view.Window.FEATURE_OPTIONS_PANEL, it); itemDetail.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, it.findItem(id)!!) } }
            idleUntil { itemDetail.supportFragmentManager.fragments.any { it.javaClass.simpleName == name && it.isResumed } }
            val screen = itemDetail.supportFragmentManager.fragments.single { it.javaClass.simpleName == name }
            idleUntil { shows.isEmpty() || texts(screen.requireView()).any { shows in it } }
            println("== ItemDetailActivity ($name)")
            texts(screen.requireView()).forEach { println("   $it") }
            return screen
        }
        // Once loaded: the saw's records of the round before, or none.
        itemDetailScreen("ServiceRecordListFragment", shows = if (backend.serviceRecords.isEmpty()) "No service records" else "Calibration")
        val addRecord = itemDetailScreen("ServiceRecordAddFragment", tap = R.id.actionServiceRecordAdd).requireView()
        addRecord.findViewById<View>(R.id.serviceTypeSelector)!!.performClick()
        val serviceTypes = itemDetailScreen("ServiceTypeListFragment", shows = "Calibration").requireView() as androidx.recyclerview.widget.RecyclerView
        idleUntil { serviceTypes.childCount == 2 }
        serviceTypes.getChildAt(0).performClick()
        itemDetailScreen("ServiceRecordAddFragment")
        val records = itemDetailScreen("ServiceRecordListFragment", tap = R.id.addItemActionSave, shows = "Calibration").requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.serviceRecordView)!!
        // Each record of the saw at the backend (the second round adds a second one).
        idleUntil { records.childCount == backend.serviceRecords.size }
        println("-> saved: the list shows ${texts(records)}")
        records.getChildAt(0).performClick()
        val recordDetails = itemDetailScreen("ServiceRecordDetailsFragment", shows = "Calibration")
        // The record's uploads (srupload), from its attached documents.
        recordDetails.requireView().findViewById<View>(R.id.cvAttachedDocuments)!!.performClick()
        itemDetailScreen("ServiceRecordUploadsFragment")
        // The saw's info and its uploads, from the detail's Info and Uploads rows.
        // Back to the detail, whose screen carries out its view model's routes.
        fun backToItemDetail() {
            while (itemDetail.supportFragmentManager.fragments.none { it is com.fendetia.feature.item.detail.core.ItemDetailRewriteFragment && it.isResumed }) {
                itemDetail.onBackPressedDispatcher.onBackPressed()
                idleUntil { itemDetail.supportFragmentManager.fragments.all { it.isResumed } }
            }
        }
        backToItemDetail()
        onekey.settings.main.tap(onekey.settings.main.screenNodes(itemDetail), "Info")
        itemDetailScreen("ItemInfoFragment")
        backToItemDetail()
        onekey.settings.main.tap(onekey.settings.main.screenNodes(itemDetail), "Uploads")
        idleUntil { itemDetail.supportFragmentManager.fragments.any { it is com.ralvalia.mymilwaukee.itemdetail.uploads.UploadsFragment && it.isResumed } }
        idleUntil { org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS); "No uploads yet" in onekey.settings.main.screenNodes(itemDetail).texts() }
        println("== ItemDetailActivity (UploadsFragment)")
        onekey.settings.main.screenNodes(itemDetail).texts().distinct().forEach { println("   $it") }
        // The saw's service date and how often it repeats, from the detail's Service date row.
        backToItemDetail()
        onekey.settings.main.tap(onekey.settings.main.screenNodes(itemDetail), "Service date")
        itemDetailScreen("ServiceDateFragment", shows = "Monthly")
        // The saw's location history, from its last sighting on the detail.
        backToItemDetail()
        onekey.settings.main.tap(onekey.settings.main.screenNodes(itemDetail), "Last seen")
        itemDetailScreen("SyncFragment", shows = "Main shop")
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(emptyList())
        // The saw's item group, through the inventory list's navigator (the Tools destination sends it for a model's group), then the nearby tools, from the list's button.
        val favoritesScreen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as onekey.inventory.list.InventoryListFragment
        val favorites = favoritesScreen.viewModel
        favorites.sendViewEffect(favorites.navigation.itemEntries(onekey.inventory.data.InventoryItemGroupSummary(8, null, "Saw", "Circular saw", 1, null, null,
            null, null, null, null, null, null, null, null, null, null, "8", null, null, null, null, null, null, null, null, null, null)))
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val entries = Robolectric.buildActivity(onekey.inventory.list.entries.ItemEntriesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { entries.window.decorView.run { measure(1000 or View.MeasureSpec.EXACTLY, 2000 or View.MeasureSpec.EXACTLY); layout(0, 0, 1000, 2000); "SN-200" in texts(this) } }
        println("== ItemEntriesActivity (ItemGroupFragment), through the inventory list's navigator (itemEntries)")
        texts(entries.window.decorView).forEach { println("   $it") }
        entries.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvEntries)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { shadowOf(entries).peekNextStartedActivity() != null }
        println("-> a tap on the saw's entry starts ${shadowOf(entries).nextStartedActivity.component!!.shortClassName} (the saw's detail, as above)")
        // Location allowed and Bluetooth on: the nearby tools show their list in place of the location permission's view.
        val locationPermissions = arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(CoreApplication.instance).grantPermissions(*locationPermissions)
        val bluetoothAdapter = CoreApplication.instance.getSystemService(android.bluetooth.BluetoothManager::class.java)!!.adapter
        shadowOf(bluetoothAdapter).setEnabled(true)
        favoritesScreen.binding.btnNearby.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val nearby = Robolectric.buildActivity(onekey.nearby.list.NearbyActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(nearby.mainLooper).idle()
        show(nearby)
        // A drill that the Bluetooth scan sees, its tool a stand-in (stubs/main/ToolStandIn.kt): tapped, it is connected to and its screen opens.
        val drill = onekey.data.primitive.Mpbid(onekey.data.primitive.ProductId.G3DrillDriver, 0x1234)
        // Its first mode holds the twist bit of the drill's product data (the backend's gen3Drill), with its bit speeds, trigger ramp-up and kickback control.
        val drillTool = stubs.bluetooth.StandInTool(drill, "2.4.0.1").apply { memory(0x4200, listOf(2, 0, 0, 0, 0, 3, 0, 19, 3, 2, 1, 0, 2, 0, 3, 0, 15, 1, 6, 1, 0, 1, 3, 1, 1, 0, 1)) }
        CoreApplication.instance.appComponent.bluetoothScan.report(stubs.bluetooth.ScannedDevice(drill, "Site drill", tool = drillTool))
        val nearbyList = nearby.supportFragmentManager.fragments.filterIsInstance<tools.NearbyListFragment>().single()
        idleUntil { (nearbyList.binding.lvNearbyTools.adapter?.count ?: 0) > 0 }
        show(nearby)
        nearbyList.binding.lvNearbyTools.performItemClick(null, 0, 0)
        idleUntil { shadowOf(nearby).peekNextStartedActivity() != null }
        val connected = Robolectric.buildActivity(onekey.openlink.toolcontrol.ui.ConnectedActivity::class.java, shadowOf(nearby).nextStartedActivity).setup().get()
        idleUntil { "Firmware version: 2.4.0.1" in texts(connected.window.decorView) }
        println("-> a tap on the drill connects to it")
        show(connected)
        // The profile edit of its first mode, once the drill's modes are read: Mode library on the connected screen, then the
        // mode's row. Its rows are the setups of the drill's product data; the twist bit's row opens its setup.
        idleUntil { (CoreApplication.instance.appComponent.connectedTools[drill] as? com.ralvalia.onekey.openlink.connected.refactor.tool.ModedTool<*>)?.modeState?.getSettingsForModeAddress(modes.ModeAddress2.FirstMode) != null }
        val modeEdit = connected.profileEdit()
        idleUntil { modeEdit.binding.setupList.childCount == 2 }
        println("-> Mode library (ModeLibraryScreen), then its Mode 1 row: the profile edit of its first mode: ProfileEditFragment")
        texts(modeEdit.requireView()).forEach { println("   $it") }
        modeEdit.binding.setupList.getChildAt(1).performClick()
        val twistBit = { connected.supportFragmentManager.fragments.filterIsInstance<ui.drilltwist.PermutationChoiceFragment>().singleOrNull() }
        idleUntil { twistBit()?.newBinding?.sbHighSpeed?.seekBarMax == 20 && twistBit()!!.binding.tvHighSpeed.text.isNotEmpty() }
        println("-> its Twist bit: PermutationChoiceFragment")
        texts(twistBit()!!.requireView()).forEach { println("   $it") }
        shadowOf(CoreApplication.instance).denyPermissions(*locationPermissions)
        shadowOf(bluetoothAdapter).setEnabled(false)
        // The service centers' new-feature page, from the inventory list's Service centers (its navigator's suppliersFlow).
        favoritesScreen.binding.btnServiceCenter.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val newFeature = Robolectric.buildActivity(onekey.education.newfeatures.inventory.NewFeatureServiceCenterActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { "Quality embed" in onekey.settings.main.screenNodes(newFeature).texts() }
        println("== NewFeatureServiceCenterActivity (NewFeatureComposeView), from the Favorites list's Service centers")
        onekey.settings.main.screenNodes(newFeature).texts().distinct().forEach { println("   $it") }
        // The tool-kitting help page in the browser, from the inventory list's Learn More (its navigator's browser).
        favoritesScreen.binding.btnKitsHelp.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        println("-> the browser at ${shadowOf(activity).nextStartedActivity.dataString}, from the Favorites list's Learn More")
        // The segmentation survey, from the inventory list's Help us improve your experience (its navigator's getDetailFlow), skipped.
        favoritesScreen.binding.btnSurvey.performClick()
        idleUntil { "For personal use" in onekey.settings.main.dialogNodes().texts() }
        println("== SurveyFragment (SegmentSurveyScreen), from the Favorites list's Help us improve your experience")
        onekey.settings.main.dialogNodes().texts().distinct().forEach { println("   $it") }
        onekey.settings.main.tap(onekey.settings.main.dialogNodes(), "Skip")
        idleUntil { activity.supportFragmentManager.findFragmentByTag(app.segmentation.SurveyFragment::class.java.name) == null }
        feedback2.FeedbackNavigationProvider.get().getFeedbackAction()(activity)
        shadowOf(activity.mainLooper).idle()
        val feedback = activity.supportFragmentManager.fragments.last()
        println("-> feedback, through its navigation: ${feedback.javaClass.simpleName}")
        texts(feedback.requireView()).forEach { println("   $it") }
        (feedback as feedbackscreen.FeedbackFragment).binding.feedbackText.setText("Clear screens")
        feedback.binding.send.performClick()
        idleUntil { !feedback.isAdded }
        println("-> \"Clear screens\" sent through its send button (the click dispatcher ItemClickHandler), which closes it")
        val survey = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, onekey.surveys.networkuser.NetworkUserSurveyFragment::class.java.name) as androidx.fragment.app.DialogFragment
        survey.show(activity.supportFragmentManager, null)
        shadowOf(activity.mainLooper).idle()
        println("-> the stars survey, which no screen opens: ${survey.javaClass.simpleName}")
        texts(survey.requireView()).forEach { println("   $it") }
        navigation.stars.StarsNavigationProvider.get().contactLauncher(activity)
        shadowOf(activity.mainLooper).idle()
        val contact = activity.supportFragmentManager.fragments.last()
        println("-> the contact form, through the survey's navigation: ${contact.javaClass.simpleName}")
        texts(contact.requireView()).forEach { println("   $it") }
        mainSettings.performClick()
        shadowOf(activity.mainLooper).idle()
        val settingsScreen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as onekey.settings.main.SettingsFragment
        fun openFromSettings(button: View, shown: String) {
            button.performClick()
            val settings = Robolectric.buildActivity(onekey.settings.activity.SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            idleUntil { shown in onekey.settings.main.screenNodes(settings).texts() }
            println("== SettingsActivity (${settings.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.javaClass.simpleName}), from the settings screen's ${(button as TextView).text}")
            onekey.settings.main.screenNodes(settings).texts().distinct().forEach { println("   $it") }
        }
        openFromSettings(settingsScreen.binding.btnSwitchTwo, "E-mail notifications")
        openFromSettings(settingsScreen.binding.btnDebug, "Endpoint")
        for ((button, entry) in listOf(settingsScreen.binding.btnMenuIndicator to "company entry", settingsScreen.binding.btnSwitchSix to "Roles", settingsScreen.binding.btnSwitchThree to "My permissions")) {
            button.performClick()
            val settings = Robolectric.buildActivity(onekey.settings.activity.SettingsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
            repeat(20) { shadowOf(settings.mainLooper).idle(); Thread.sleep(20) }
            println("-- from the settings screen's $entry")
            show(settings)
            // The Roles screen's rows come from the backend: the tour waits for them, not only the fixed wait above.
            settings.findViewById<android.widget.ListView>(R.id.rolesList)?.also { list -> idleUntil { list.count > 0 } }?.let { list ->
                list.performItemClick(list.getChildAt(0) ?: list, 0, 0)
                idleUntil { settings.findViewById<TextView>(R.id.roleName)?.text?.isNotEmpty() == true }
                println("-- the roles list's first role")
                show(settings)
            }
        }
        // Its Account profile (in SettingsActivity, which the settings' navigator starts), and the change-e-mail screen
        // from the profile's e-mail.
        settingsScreen.binding.btnAccountSettings.performClick()
        shadowOf(activity.mainLooper).idle()
        // What else the main screen started (the invitation, which the tour follows next) is started again, in order.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val (profileIntents, others) = started.partition { it.component?.className == onekey.settings.activity.SettingsActivity::class.java.name }
        others.forEach { activity.startActivity(it) }
        val profileHost = Robolectric.buildActivity(onekey.settings.activity.SettingsActivity::class.java, profileIntents.last()).setup().get()
        idleUntil { profileHost.supportFragmentManager.fragments.any { it is onekey.settings.accountprofile.AccountProfileFragment && it.view != null } }
        val profile = profileHost.supportFragmentManager.fragments.filterIsInstance<onekey.settings.accountprofile.AccountProfileFragment>().single()
        println("-> the settings screen's Account profile: AccountProfileFragment in ${profileHost.javaClass.simpleName}")
        texts(profile.requireView()).forEach { println("   $it") }
        profile.requireView().findViewById<View>(R.id.arrowButton1)!!.performClick()
        idleUntil { profileHost.supportFragmentManager.fragments.any { it is ui.changeemail.ChangeEmailFragment && it.view != null } }
        val changeEmail = profileHost.supportFragmentManager.fragments.filterIsInstance<ui.changeemail.ChangeEmailFragment>().single()
        println("-> the account profile's e-mail: ChangeEmailFragment")
        texts(changeEmail.requireView()).forEach { println("   $it") }
        // An admin's settings show Getting started; the tour grants the role here (the backend's role comes with the sync at sign-in).
        CoreApplication.instance.appComponent.rolePermissions.updatePermissionTypes(listOf(onekey.data.permission.PermissionType.ADMIN))
        mainSettings.performClick()
        shadowOf(activity.mainLooper).idle()
        (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as onekey.settings.main.SettingsFragment).binding.btnGettingStarted.performClick()
        idleUntil { activity.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)?.view != null }
        println("-> Getting started, from the settings screen of an admin: GettingStartedDialogFragment")
        val gettingStarted = activity.supportFragmentManager.findFragmentByTag(GettingStartedDialogFragment::class.java.name)!!.requireView()
        texts(gettingStarted).forEach { println("   $it") }
        // Its Add your tools: the add flow's item type choice, and a type's add-item form.
        gettingStarted.findViewById<ViewGroup>(R.id.gettingStartedSteps)!!.let { steps -> (0 until steps.childCount).map { steps.getChildAt(it) } }
            .single { it is android.widget.Button && it.text == "Add your tools" }.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val addFlow = Robolectric.buildActivity(onekey.addflow.activity.AddFlowActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { addFlow.supportFragmentManager.fragments.any { it is onekey.addflow.brivenex.BriveNexFragment && it.isResumed } }
        println("-> Add your tools, from getting started")
        show(addFlow)
        // Its Search products: the product search over the backend's catalog (one drill here), whose ADD opens the
        // multi-item add for the drill (by the account's primary manufacturer); then back to the search and the types.
        runBlocking { CoreApplication.instance.appComponent.manufacturers.insert(app.manufacturer.ManufacturerEntity(40, "Ralvalia", true)).await() }
        addFlow.findViewById<View>(R.id.btnProducts)!!.performClick()
        idleUntil { addFlow.supportFragmentManager.fragments.any { it is addtoinventory.search.ProductComposeHost && it.isResumed } }
        println("-- its Search products")
        show(addFlow)
        val searchNodes = { composeNodes(addFlow.window.decorView) }
        searchNodes().first { it.config.getOrNull(SemanticsProperties.TestTag) == "product_search_field" }.config[SemanticsActions.SetText].action!!(AnnotatedString("drill"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        searchNodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("search") }.config[SemanticsActions.OnClick].action!!()
        idleUntil { searchNodes().any { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("ADD") } }
        searchNodes().first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("ADD") }.config[SemanticsActions.OnClick].action!!()
        idleUntil { addFlow.supportFragmentManager.fragments.any { it is onekey.addflow.velreTra.VelreTraScreen && it.isResumed } }
        idleUntil { "Ralvalia 2804-20 Hammer drill" in texts(addFlow.window.decorView) }
        println("-- its found product's ADD: the multi-item add (VelreTraScreen)")
        show(addFlow)
        // Its back asks before the product's item is discarded; Exit leaves it.
        addFlow.onBackPressedDispatcher.onBackPressed()
        idleUntil { "Discard changes?" in app.signin.dialogTexts() }
        println("-> its back's prompt")
        app.signin.dialogTexts().forEach { println("   $it") }
        composeNodes(org.robolectric.shadows.ShadowDialog.getLatestDialog()!!.window!!.decorView)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf("Exit") }.config[SemanticsActions.OnClick].action!!()
        idleUntil { addFlow.supportFragmentManager.fragments.any { it is addtoinventory.search.ProductComposeHost && it.isResumed } }
        addFlow.onBackPressedDispatcher.onBackPressed()
        idleUntil { addFlow.supportFragmentManager.fragments.none { it is addtoinventory.search.ProductComposeHost } }
        addFlow.findViewById<View>(R.id.menuOptionItem4)!!.performClick()
        idleUntil { addFlow.supportFragmentManager.fragments.any { it is onekey.addflow.add.item.AddItemFragment && it.isResumed } }
        println("-- its Power tool")
        show(addFlow)
        // The form's serial number scan: the text of its photo (none here: the camera isn't had).
        addFlow.findViewById<View>(R.id.btnSerialScan)!!.performClick()
        idleUntil { addFlow.supportFragmentManager.fragments.any { it is serialnumber.scanner.ScannerFragment && it.isResumed } }
        println("-- its serial number scan")
        show(addFlow)
        // It asks for the camera's permission, which the tour leaves unanswered.
        shadowOf(addFlow).nextStartedActivity
        // The form's barcode scan: no camera reads one, so its error tray shows after its wait.
        addFlow.findViewById<View>(R.id.btnAssignBarcode)!!.performClick()
        idleUntil { addFlow.findViewById<View>(R.id.scanBarcodeErrorTray)?.isShown == true }
        println("-- its barcode scan")
        show(addFlow)
        // Add your tools again, with the backend's tracker switch on (read again here, and off after): the item type
        // choice's QR scan opens the tracker choice.
        backend.featureFlags["tracker"] = true
        runBlocking { CoreApplication.instance.appComponent.featureFlagSource.updateFromWeb().await() }
        val trackerFlow = Robolectric.buildActivity(onekey.addflow.activity.AddFlowActivity::class.java, addFlow.intent).setup().get()
        idleUntil { trackerFlow.supportFragmentManager.fragments.any { it is onekey.addflow.brivenex.BriveNexFragment && it.isResumed } }
        trackerFlow.findViewById<View>(R.id.menuOptionQrScan)!!.performClick()
        idleUntil { trackerFlow.supportFragmentManager.fragments.filterIsInstance<onekey.addflow.selecttracker.SelectTrackerFragment>().singleOrNull()?.takeIf { it.isResumed }?.binding?.recyclerView?.childCount == 3 }
        println("-- Add your tools again, with the backend's tracker switch on: its QR scan's tracker choice")
        show(trackerFlow)
        backend.featureFlags.remove("tracker")
        runBlocking { CoreApplication.instance.appComponent.featureFlagSource.updateFromWeb().await() }
    }

    /** Taps the row that shows [name] in the list of the picker that [host] shows last. */
    private fun pickRow(host: FragmentActivity, name: String) {
        val row = { host.supportFragmentManager.fragments.lastOrNull()?.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItems)?.let { rows ->
            (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.tvName)?.text == name } } }
        idleUntil { row() != null }
        row()!!.performClick()
    }

    /** The Compose nodes under [view]. */
    private fun composeNodes(view: View): List<androidx.compose.ui.semantics.SemanticsNode> =
        app.signin.views(view).filterIsInstance<androidx.compose.ui.node.RootForTest>().flatMap { app.signin.nodes(it.semanticsOwner.rootSemanticsNode) }.toList()

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is androidx.compose.ui.node.RootForTest -> view.semanticsOwner.rootSemanticsNode.texts()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text, view.hint).filterNot { it.isNullOrBlank() }.map { it.toString() }
        else -> emptyList()
    }
}
