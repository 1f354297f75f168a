/*
 * The person detail's fragment. The person's id and the pending-transfers flag come from its
 * arguments and build the view model through its Source. updateView copies each
 * PeopleDetailViewState onto the views, and addViewListeners forwards every click to the view
 * model. The view model's contact requests (look up, add, view) run here against the device's
 * contacts provider, and their outcomes go back through onQueryContactsComplete and
 * onContactAdded. Permission grants and the audit place result also return to the view model, so
 * the fragment itself holds no screen logic.
 */
package com.ralvalia.mymilwaukee.people.detail

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.whenStarted
import app.nav.core.BundleKey
import app.nav.core.IntentResolverNavigationEffect
import app.nav.core.TwoKeyBundle.BundleKeyFactory
import app.results.Results
import app.util4.BaseTwoArgFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentPeopleDetailBinding
import effects.ViewEffect
import events.PermissionRequest
import extensions.visibleIf
import ui.screen.AcceptsResult
import ui.screen.ViewModelHost

/**
 * A person's detail: their data, how to reach them, their invitation and what they hold. It is
 * opened with the person's id and whether to go on to their pending transfers, and is built by a
 * fragment factory that supplies results and the view model source.
 */
class PeopleDetailFragment(
    override val results: Results,
    viewModelSource: PeopleDetailViewModel.Source
) : BaseTwoArgFragment<FragmentPeopleDetailBinding, Long, Boolean>(),
    ViewModelHost<FragmentPeopleDetailBinding, PeopleDetailViewModel, PeopleDetailViewState>,
    AcceptsResult<PeopleDetailNavigation.PeopleDetailResults<*>> {

    /**
     * arg1() and arg2() read the arguments under these two keys, so whoever opens this fragment
     * must fill both.
     */
    override val BUNDLE_KEY_1: BundleKey<Long> = BundleKeyFactory.createKey1(this)
    override val BUNDLE_KEY_2: BundleKey<Boolean> = BundleKeyFactory.createKey2(this)

    private val personId: Long by arg1()
    private val showPendingTransfers: Boolean by arg2()

    /**
     * The factory is produced on the first access to viewModel, which reads both arguments, so the
     * arguments must already be set by then. The extras are empty, so the view model gets nothing
     * from a saved-state handle, only the id and flag.
     */
    override val viewModel: PeopleDetailViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create(personId, showPendingTransfers) }
    )

    /** The place picked for an audit of the person's tools starts the audit, once the list that answered it has closed. */
    @Suppress("DEPRECATION")
    val resultJob = collectResults {
        // whenStarted suspends until the fragment is at least started, so a place picked while the
        // list still covers this screen reaches the view model only once the screen is back.
        collect(PeopleDetailNavigation.PeopleDetailResults.AuditPlaceIdResult) { placeId ->
            lifecycle.whenStarted { viewModel.onPlaceIdSelected(placeId) }
        }
    }

    /**
     * Nothing happens when the menu closes.
     */
    override fun onMenuClosed(menu: Menu) {}

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // The Up arrow goes to the view model, so leaving follows its navigation. Any other item
        // falls through to the superclass.
        return if (menuItem.itemId == android.R.id.home) {
            viewModel.onNavigateBack()
            true
        } else {
            super.onMenuItemSelected(menuItem)
        }
    }

    /**
     * Nothing is changed before the menu shows.
     */
    override fun onPrepareMenu(menu: Menu) {}

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentPeopleDetailBinding {
        return FragmentPeopleDetailBinding.inflate(inflater, parent, attachToRoot)
    }

    /** Calling, writing and e-mailing go to an app that the device chooses, or tell that none is there. */
    override fun onNewViewEffect(effect: ViewEffect) {
        // The binding is null once the view is gone; then the chooser is skipped rather than shown
        // without a view.
        val root = viewBinding.binding?.root
        if (effect is IntentResolverNavigationEffect) {
            root?.let { effect.showChooser(this, it) }
        } else {
            super.onNewViewEffect(effect)
        }
    }

    /**
     * Every field is set on each state, so the views always match the latest state in full, with
     * no leftovers from an earlier one.
     */
    override fun FragmentPeopleDetailBinding.updateView(viewState: PeopleDetailViewState) {
        tvBanner.visibleIf(viewState.bannerVisible)
        tvBanner.text = viewState.bannerMessage
        ivProfile.setUserInitials(viewState.initials)
        ivProfile.setProfileImage(viewState.imageUrl)
        tvName.text = viewState.displayName
        tvStatus.visibleIf(viewState.memberStatusVisible)
        tvStatus.text = viewState.statusText
        // An empty action text hides the button even when the status shows.
        btnStatusAction.visibleIf(viewState.memberStatusVisible && viewState.statusActionText.isNotEmpty())
        btnStatusAction.text = viewState.statusActionText
        btnInvite.visibleIf(viewState.inviteContainerVisible)
        btnEula.visibleIf(viewState.eulaButtonVisible)
        tvPhone.text = viewState.phoneNumber
        btnCall.visibleIf(viewState.callVisible)
        btnMessage.visibleIf(viewState.messageVisible)
        btnAddPhone.visibleIf(viewState.addPhoneVisible)
        tvEmail.text = viewState.email
        btnEmail.visibleIf(viewState.emailVisible)
        btnAddEmail.visibleIf(viewState.addMailVisible)
        btnAddToContacts.visibleIf(viewState.addToContactsVisible)
        btnViewContact.visibleIf(viewState.viewContactVisible)
        tvRoleName.visibleIf(viewState.roleNameVisible)
        tvRoleName.text = viewState.roleName
        tvDivision.text = viewState.divisionName
        tvEmployeeId.text = viewState.employeeId
        // The counts fill the format strings, for example assigned_items with 3.
        btnAssignedItems.text = getString(R.string.assigned_items, viewState.assignedItemsCount)
        btnNeedsAttention.text = getString(R.string.needs_attention_count, viewState.needsAttentionCount)
        btnAssignedPlaces.text = getString(R.string.assigned_places, viewState.assignedPlacesCount)
        btnAuditMyTools.visibleIf(viewState.seldeRaVisible)
        btnTransferSignOff.visibleIf(viewState.transferSignOffVisible)
        // Disabled and faded together, with both the flag and the opacity taken from the state.
        btnTransferSignOff.isEnabled = viewState.transferSignOffButtonEnabled
        btnTransferSignOff.alpha = viewState.transferSignOffButtonOpacity
        btnTransferSignOff.text = getString(R.string.transfers_to_sign_off, viewState.transferSignOffCount)

        (activity as? AppCompatActivity)?.supportActionBar?.title = viewState.title
    }

    /**
     * The device's contacts are looked up by the person's phone number or e-mail address; the
     * person is added as a new contact with name, mobile phone and home e-mail, and a found
     * contact opens in the device's contacts app.
     */
    override fun onViewModelInitialized() {
        // A Data row matches on the phone MIME type with an equal number, or on the email MIME
        // type with an equal address. A null phone or email becomes "", so that side matches only
        // rows holding an empty value. The first matching row's CONTACT_ID is taken. No row, or a
        // null cursor, gives null, and use closes the cursor.
        viewModel.getCheckContactsForPerson().observe { person ->
            val contactId = requireContext().contentResolver.query(
                Data.CONTENT_URI, arrayOf(Data.CONTACT_ID),
                "(${Data.MIMETYPE} = ? AND ${Phone.NUMBER} = ?) OR (${Data.MIMETYPE} = ? AND ${Email.ADDRESS} = ?)",
                arrayOf(Phone.CONTENT_ITEM_TYPE, person.phone.orEmpty(), Email.CONTENT_ITEM_TYPE, person.email.orEmpty()), null,
            )?.use { if (it.moveToFirst()) it.getLong(0) else null }
            // The found id becomes a Contacts URI, for example id 42 gives that URI with /42
            // appended. Null is passed on when no contact matched.
            viewModel.onQueryContactsComplete(contactId?.let { ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, it) })
        }
        // The first operation inserts a raw contact with a null account type and name. Each later
        // row refers back to index 0 for its RAW_CONTACT_ID, so this insert must stay first.
        viewModel.getAddPersonToContacts().observe { person ->
            val rows = arrayListOf(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null).withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build())
            // Adds one Data insert of the given MIME type, with each pair set as a column value.
            fun row(type: String, vararg values: Pair<String, Any?>) = rows.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
                .withValueBackReference(Data.RAW_CONTACT_ID, 0).withValue(Data.MIMETYPE, type)
                .apply { values.forEach { (column, value) -> withValue(column, value) } }.build())
            // The name row is always added, even with null name parts.
            row(StructuredName.CONTENT_ITEM_TYPE, StructuredName.GIVEN_NAME to person.firstName, StructuredName.FAMILY_NAME to person.lastName)
            // Phone and email rows are added only when the value is present and non-empty.
            person.phone?.takeIf { it.isNotEmpty() }?.let { row(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER to it, Phone.TYPE to Phone.TYPE_MOBILE) }
            person.email?.takeIf { it.isNotEmpty() }?.let { row(Email.CONTENT_ITEM_TYPE, Email.ADDRESS to it, Email.TYPE to Email.TYPE_HOME) }
            // applyBatch returns one result per operation; the view model hears of the addition
            // only when results come back.
            if (requireContext().contentResolver.applyBatch(ContactsContract.AUTHORITY, rows).isNotEmpty()) viewModel.onContactAdded()
        }
        // The contact URI from the view model opens with ACTION_VIEW, which the device's contacts
        // app handles.
        viewModel.getViewContact().observe { uri -> startActivity(Intent(Intent.ACTION_VIEW, uri)) }
    }

    /** A granted contacts permission goes on with the step that asked for it. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result (the request was cancelled) or any denial stops here, so the step that
        // asked simply does not go on.
        if (grantResults.isEmpty() || grantResults.any { it != PackageManager.PERMISSION_GRANTED }) return
        // Each contacts request code resumes its own step in the view model; any other code is
        // ignored.
        when (requestCode) {
            PermissionRequest.ReadContacts.requestCode -> viewModel.onContactReadPermissionGranted()
            PermissionRequest.WriteContacts.requestCode -> viewModel.onContactsWritePermissionGranted()
        }
    }

    /**
     * Each control maps to exactly one view model call; no decisions are made here.
     */
    override fun FragmentPeopleDetailBinding.addViewListeners() {
        btnEdit.setOnClickListener { viewModel.onEditClicked() }
        btnStatusAction.setOnClickListener { viewModel.onStatusActionClicked() }
        tvRoleName.setOnClickListener { viewModel.onRoleNameClicked() }
        btnInvite.setOnClickListener { viewModel.onInviteClicked() }
        btnEula.setOnClickListener { viewModel.onEulaClicked() }
        btnCall.setOnClickListener { viewModel.onCallClicked() }
        btnMessage.setOnClickListener { viewModel.onMessageClicked() }
        btnAddPhone.setOnClickListener { viewModel.onAddPhoneNumberClicked() }
        btnEmail.setOnClickListener { viewModel.onEmailClicked() }
        btnAddEmail.setOnClickListener { viewModel.onAddEmailAddressClicked() }
        btnAddToContacts.setOnClickListener { viewModel.onAddToContactsClicked() }
        btnViewContact.setOnClickListener { viewModel.onViewContactClicked() }
        btnAssignedItems.setOnClickListener { viewModel.onAssignedItemsClicked() }
        btnNeedsAttention.setOnClickListener { viewModel.onNeedsAttentionClicked() }
        btnAssignedPlaces.setOnClickListener { viewModel.onAssignedPlacesClicked() }
        btnAuditMyTools.setOnClickListener { viewModel.onSeldeRaClicked() }
        btnTransferSignOff.setOnClickListener { viewModel.onTransferSignOffClicked() }
    }
}
