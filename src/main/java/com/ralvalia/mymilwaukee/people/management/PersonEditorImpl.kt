/*
 * Runs the person-editing actions of a people-management screen: deleting, deactivating and
 * reactivating a person, saving edits, uploading a profile image and checking email uniqueness.
 * Each action reports to the UI by pushing ViewEffect values (dialogs, loading messages,
 * navigation) into a sink the caller supplies. Work that must outlive a dialog runs in the
 * injected application scope. Deletion is a chain: deleteWithTransferCheck passes a permission
 * guard, may run checkTransferSignOff, then shows confirmDelete, whose button calls delete. If
 * delete fails for a person with transfers, confirmCancelTransfers offers a retry that cancels
 * them. Successful deletes and updates leave an event in BundleStore for the list or detail view
 * model.
 */
package com.ralvalia.mymilwaukee.people.management

import alertdialog.DialogButton
import alertdialog.DialogFactory
import alertdialog.DialogState
import colors.ColorSpec
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.people.detail.PeopleDetailViewModel
import com.ralvalia.mymilwaukee.people.list.PeopleListViewModel
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import app.core.ImageFileHelper
import app.core.Result
import app.divisions.data.DivisionRepository
import effects.LoadState
import effects.ViewEffect
import app.featureflags.FeatureFlagSource
import firebase.FirebaseEvents
import firebase.FirebaseLogger
import images.ImageRepo
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.nav.core.BundleStore
import onekey.people.data.PersonImpl
import onekey.people.data.PersonRequest
import permissions.PermissionGuardFactory
import person.model.Event
import person.model.PersonEvent
import person.model.PersonRepository
import rolepermissions.RolePermissions
import scopes.ApplicationScope
import transfer.signoff.model.TransferSignOffRepo
import app.ui.components.ColorPalette
import onekey.tooltransfers.repo.ToolTransfers

/**
 * Holds no mutable state of its own, only injected collaborators and dialog values built once at
 * construction.
 */
class PersonEditorImpl(
    private val navigation: PersonEditorNavigation,
    private val coroutineScope: ApplicationScope,
    private val transferSignOffRepo: TransferSignOffRepo,
    private val toolTransfers: ToolTransfers,
    private val featureToggleWeb: FeatureFlagSource,
    private val accountPermissions: RolePermissions,
    private val permissionGuardFactory: PermissionGuardFactory,
    private val imageUtil: ImageFileHelper,
    private val images: ImageRepo,
    private val divisions: DivisionRepository,
    private val firebase: FirebaseLogger,
    private val persons: PersonRepository,
    private val resourceProvider: ResourceProvider
) : PersonEditor {

    /**
     * Strings are resolved from resourceProvider once, when the editor is created, not each time
     * the dialog is shown.
     */
    override val existingEmailDialog = DialogFactory.create(
        resourceProvider,
        resourceProvider.getString(R.string.email_already_in_use_on_account),
        resourceProvider.getString(R.string.email_address_already_exists_message),
    )
    override val invalidEmailDialog = DialogFactory.create(
        resourceProvider,
        resourceProvider.getString(R.string.the_email_field_contains_an_invalid_email_address),
    )
    /**
     * Sent by checkTransferSignOff when pending sign-offs exist; it is built with cancelable false
     * and has a single acknowledgement button.
     */
    internal val personCantBeDeletedDialog = DialogState(
        resourceProvider.getString(R.string.person_cant_be_deleted),
        resourceProvider.getString(R.string.this_person_has_pending_transfer_sign_ofF_requests_and_cannot_be_deleted),
        listOf(DialogButton(resourceProvider.getString(R.string.got_it))),
        cancelable = false
    )

    /**
     * A null or empty string gives "", otherwise the first character uppercased as a String, e.g.
     * "ann" gives "A".
     */
    private fun String?.capitalizeFirstLetter() = this?.firstOrNull()?.uppercase() ?: ""

    /**
     * Launches in the application scope and returns the Job. Only a successful lookup with at
     * least one sign-off blocks deletion. An empty list, an Error or a Failure all fall through to
     * the normal confirmation, so a failed lookup does not stop the delete.
     */
    internal fun checkTransferSignOff(
        person: PersonImpl,
        effectSink: (ViewEffect) -> Unit
    ) = coroutineScope.launch {
        val result = transferSignOffRepo.getSignOffs(person.personId, true)
        when {
            result is Result.Success && result.data.isNotEmpty() -> effectSink(personCantBeDeletedDialog)
            else -> confirmDelete(person, effectSink)
        }
    }

    /**
     * Reached only from delete's Failure branch when the person has transfers. The red Delete
     * button retries with cancelTransfer = true. That retry skips the transfer lookup, so a second
     * failure ends in the plain error dialog instead of reopening this one.
     */
    internal fun confirmCancelTransfers(person: PersonImpl, effect: (ViewEffect) -> Unit) {
        val message = resourceProvider.getString(R.string.this_person_has_an_upcoming_transfer_scheduled)
        val additionalText = resourceProvider.getString(R.string.deleting_this_person_will_cancel_all_associated_transfers_all_items_in_these_Transfers_will_revert_to_their_previous_assignments)
        effect(
            DialogState(
                message,
                additionalText,
                DialogButton(resourceProvider.getString(R.string.cancel)),
                DialogButton(
                    text = resourceProvider.getString(R.string.delete),
                    backgroundColorTint = ColorSpec(ColorPalette.destructive)
                ) {
                    // Button callbacks are not suspending, so the suspend delete is launched in
                    // the application scope.
                    coroutineScope.launch { delete(person, true, effect) }
                },
                cancelable = true
            )
        )
    }

    /**
     * The analytics event is logged each time the confirmation is shown, before the user picks
     * Cancel or Delete.
     */
    internal fun confirmDelete(person: PersonImpl, effect: (ViewEffect) -> Unit) {
        firebase.logEvent(FirebaseEvents.People.DeleteConfirmation)
        effect(
            DialogState(
                resourceProvider.getString(R.string.are_you_sure),
                resourceProvider.getString(R.string.youre_about_to_delete_this_person),
                listOf(
                    DialogButton(resourceProvider.getString(R.string.cancel)),
                    DialogButton(
                        text = resourceProvider.getString(R.string.delete)
                    ) {
                        coroutineScope.launch { delete(person, false, effect) }
                    }
                )
            )
        )
    }

    /**
     * Shows a loading message, awaits the repository call, then starts the transfer lookup and
     * hides the message. The lookup result is awaited only in the Failure branch. Success logs,
     * queues the removal event and finishes the screen. Error and Failure without transfers show
     * the same error dialog.
     */
    internal suspend fun delete(
        person: PersonImpl,
        cancelTransfer: Boolean,
        effect: (ViewEffect) -> Unit
    ) {
        effect(LoadState.TextMessage(resourceProvider.getString(R.string.deleting)))
        val result = persons.invitePerson(person, cancelTransfer).await()
        // With cancelTransfer true, an already-false Deferred stands in for the lookup, so the
        // Failure branch cannot offer the cancel-transfers dialog again.
        val canDelete: Deferred<Boolean> = when {
            !cancelTransfer -> hasTransfers(person.personId.toInt())
            else -> coroutineScope.async { false }
        }
        effect(LoadState.ProgressMessageType.HIDE)

        when (result) {
            is Result.Success -> {
                firebase.logEvent(FirebaseEvents.People.PersonDeleted)
                // Queues PersonRemovedEvent keyed to PeopleListViewModel so the list screen can
                // react after navigation.finish closes this one.
                BundleStore.putBundle(
                    PersonEvent.PersonRemovedEvent,
                    PeopleListViewModel::class.java
                )
                effect(navigation.finish)
            }
            is Result.Error -> {
                // Unlike update, this branch ignores result.errorMessage and shows a fixed string.
                showErrorDialog(R.string.error_deleting_person, effect)
            }
            is Result.Failure -> {
                when {
                    canDelete.await() -> confirmCancelTransfers(person, effect)
                    else -> showErrorDialog(R.string.error_deleting_person, effect)
                }
            }
        }
    }

    /**
     * People with an account user id need canEditInventory, others canViewNearby. The block handed
     * to the guard then uses the isRefreshing flag to decide whether pending sign-offs are checked
     * before the confirmation dialog.
     */
    override suspend fun deleteWithTransferCheck(
        person: PersonImpl,
        effectSink: (ViewEffect) -> Unit
    ) {
        permissionGuardFactory.create(effectSink).check(
            requirements = when {
                person.hasAccountUserId -> accountPermissions.canEditInventory()
                else -> accountPermissions.canViewNearby()
            }
        ) {
            when {
                featureToggleWeb.isRefreshing -> checkTransferSignOff(person, effectSink)
                else -> confirmDelete(person, effectSink)
            }
        }
    }

    /**
     * A null id skips the lookup and returns (null, ""). A found division returns its name with
     * the id, except that -1 is reported as a null id. If the lookup yields null, the result is
     * (null, "") whatever the id. Example: id 7 with division "East" gives (7, "East"); id -1 with
     * a found division gives (null, name).
     */
    override suspend fun getDivision(id: Long?): Pair<Long?, String> {
        val division = id?.let { divisions.getDivisionById(it).await() }
        val divId = when (id) {
            -1L -> null
            else -> id
        }
        return when (division) {
            null -> Pair(null, "")
            else -> Pair(divId, division.divisionName)
        }
    }

    /**
     * When isSessionExpired is false this returns false without calling toolTransfers. Otherwise
     * it is true if any involved transfer has the person as toPersonId or among fromPeopleIds.
     * Error and Failure results count as false.
     */
    internal fun hasTransfers(personId: Int): Deferred<Boolean> = coroutineScope.async {
        when {
            !featureToggleWeb.isSessionExpired -> false
            else -> {
                when (val result = toolTransfers.getPeoplesAndPlacesInvolved()) {
                    is Result.Success -> result.data.any {
                        it.toPersonId == personId || it.fromPeopleIds.contains(personId)
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Examples: ("ann", "lee") gives "AL", ("ann", null) gives "A", and (null, null) gives "".
     */
    override fun initials(firstName: String?, lastName: String?): String =
        firstName.capitalizeFirstLetter() + lastName.capitalizeFirstLetter()

    /**
     * An empty email counts as unique without a search. Otherwise searchPersons returns a match
     * count, and the email is unique when there are no matches, or exactly one match while the
     * email equals current, the person's own address. Example: current "a@x" and email "a@x" with
     * count 1 gives true; email "b@x" with count 1 gives false. The comparison is exact and
     * case-sensitive.
     */
    override suspend fun isEmailUnique(
        email: String,
        current: String?
    ): Boolean {
        if (email.isEmpty()) {
            return true
        }
        return persons.searchPersons(email).let {
            it == 0 || (current == email && it == 1)
        }
    }

    /**
     * The loading message is hidden before branching. Success stores extra for
     * PeopleDetailViewModel before calling onSuccess. Error shows the server's errorMessage, while
     * Failure shows a fixed message.
     */
    override suspend fun update(
        id: Long,
        request: PersonRequest,
        extra: Event,
        onSuccess: () -> Unit,
        effectSink: (ViewEffect) -> Unit
    ) {
        effectSink(LoadState.TextMessage(resourceProvider.getString(R.string.saving)))
        val result = persons.updatePerson(id, request).await()
        effectSink(LoadState.ProgressMessageType.HIDE)
        when (result) {
            is Result.Success -> {
                firebase.logEvent(FirebaseEvents.People.PersonUpdated)
                BundleStore.putBundle(extra, PeopleDetailViewModel::class.java)
                onSuccess()
            }
            is Result.Error -> {
                effectSink(DialogFactory.create(resourceProvider, result.errorMessage))
            }
            is Result.Failure -> {
                effectSink(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.an_error_occurred_while_trying_to_save_your_changes)))
            }
        }
    }

    /**
     * Returns the dialog instead of sending it to effectSink, so the caller must emit it.
     * effectSink is only captured for the Deactivate button's work.
     */
    override suspend fun confirmDeactivate(
        id: Long,
        onSuccess: suspend () -> Unit,
        effectSink: (ViewEffect) -> Unit
    ) = DialogState(
        title = resourceProvider.getString(R.string.are_you_sure),
        text = resourceProvider.getString(R.string.youre_about_to_deactivate_this_person),
        buttons = listOf(
            DialogButton(resourceProvider.getString(R.string.cancel)),
            DialogButton(
                text = resourceProvider.getString(R.string.deactivate)
            ) {
                coroutineScope.launch { deactivate(id, onSuccess, effectSink) }
            }
        )
    )

    /**
     * onSuccess is suspending and runs inside the coroutine launched by the dialog button, after
     * the loading message is hidden.
     */
    internal suspend fun deactivate(id: Long, onSuccess: suspend () -> Unit, effectSink: (ViewEffect) -> Unit) {
        effectSink(LoadState.TextMessage(resourceProvider.getString(R.string.saving)))
        val result = persons.loadPersonStatus(id).await()
        effectSink(LoadState.ProgressMessageType.HIDE)
        when (result) {
            is Result.Success -> {
                onSuccess()
            }
            is Result.Error -> {
                effectSink(DialogFactory.create(resourceProvider, result.errorMessage))
            }
            is Result.Failure -> {
                effectSink(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.an_error_occurred_while_trying_to_deactivate_this_person)))
            }
        }
    }

    /**
     * Same shape as confirmDeactivate: the dialog is returned, not emitted, and the Reactivate
     * button launches reactivate.
     */
    override suspend fun confirmReactivate(
        id: Long,
        onSuccess: suspend () -> Unit,
        effectSink: (ViewEffect) -> Unit
    ) = DialogState(
        title = resourceProvider.getString(R.string.are_you_sure),
        text = resourceProvider.getString(R.string.youre_about_to_reactivate_this_person),
        buttons = listOf(
            DialogButton(resourceProvider.getString(R.string.cancel)),
            DialogButton(
                text = resourceProvider.getString(R.string.reactivate)
            ) {
                coroutineScope.launch { reactivate(id, onSuccess, effectSink) }
            }
        )
    )

    /**
     * The Failure branch goes through showErrorDialog, which builds the same single-text
     * DialogFactory dialog the other branches build inline.
     */
    internal suspend fun reactivate(id: Long, onSuccess: suspend () -> Unit, effectSink: (ViewEffect) -> Unit) {
        effectSink(LoadState.TextMessage(resourceProvider.getString(R.string.saving)))
        val result = persons.resendInvitation(id).await()
        effectSink(LoadState.ProgressMessageType.HIDE)
        when (result) {
            is Result.Success -> {
                onSuccess()
            }
            is Result.Error -> {
                effectSink(DialogFactory.create(resourceProvider, result.errorMessage))
            }
            is Result.Failure -> {
                showErrorDialog (R.string.an_error_occurred_while_trying_to_reactivate_this_person, effectSink)
            }
        }
    }

    /**
     * Returns the uploaded image URL on Success. On Error or Failure it shows a dialog and returns
     * null, so callers must treat null as "keep the old image". The loading message is hidden in
     * every case before branching.
     */
    override suspend fun uploadImage(
        fileUri: String,
        effectSink: (ViewEffect) -> Unit
    ): String? {
        effectSink(LoadState.TextMessage(resourceProvider.getString(R.string.saving)))

        // Create image part
        val imagePart = ImageFileHelper.createImagePart(fileUri)

        // Upload image
        val result = images.upload(imagePart).await()
        // Hidden before branching so no path leaves the saving message on screen.
        effectSink(LoadState.ProgressMessageType.HIDE)
        when (result) {
            is Result.Success -> {
                // Return imageUrl
                return result.data.url
            }
            is Result.Failure -> {
                effectSink(DialogFactory.create(resourceProvider, resourceProvider.getString(R.string.error_upload_failed)))
                return null
            }
            is Result.Error -> {
                effectSink(DialogFactory.create(resourceProvider, result.errorMessage))
                return null
            }
        }
    }

    /**
     * The dialog has no title and no cancel button. Its OK button sends navigation.changeEmail
     * through the same sink that received the dialog.
     */
    override fun showChangeEmailInterstitial(effectSink: (ViewEffect) -> Unit) {
        effectSink(DialogState(
            title = null,
            buttons = listOf(
                DialogButton(
                    text = resourceProvider.getString(R.string.action_ok),
                    onClick = {
                        effectSink(navigation.changeEmail)
                    }
                )
            ),
            text = resourceProvider.getString(R.string.before_we_can_change_your_team_members_email_address_we_need_to_verify_your_admin_credentials)
        ))
    }

    /**
     * message is a string resource id, resolved through resourceProvider when the dialog is built.
     */
    internal fun showErrorDialog(message: Int, effect: (ViewEffect) -> Unit) {
        effect(
            DialogFactory.create(
                resourceProvider = resourceProvider,
                text = resourceProvider.getString(message),
            )
        )
    }
}
