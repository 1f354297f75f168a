package com.ralvalia.mymilwaukee.people.detail

import app.core.AppVersion
import app.core.Result
import app.divisions.data.DivisionEntity
import app.divisions.data.DivisionRepository
import common.Resource
import common.toResource
import app.education.EducationSettings
import app.featureflags.FeatureFlags
import app.legal.LegalConsentRepository
import app.permissions.PermissionChecker
import app.settings2.SettingsStore
import com.ralvalia.mymilwaukee.people.list.NEW_ITEM_BANNER_TIME_OUT_MS
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import onekey.people.data.PersonImpl
import person.model.PersonRepository
import rolepermissions.RolePermissions
import transfer.signoff.model.TransferSignOffRepo
import com.ralvalia.onekey.core.util.extension.getFormattedShortDateString

/*
 * The person detail's calls, joined to the members that the app's stores, settings and person
 * model hold under other names.
 */

/** A banner shows as long as the people list's new-person banner. */
internal val BANNER_TIME_OUT_MS: Long get() = NEW_ITEM_BANNER_TIME_OUT_MS

/** An admin, as the person screen tells one. */
internal fun RolePermissions.isAdmin() = canEditInventory()

/** The role's people permission (EDIT_PEOPLE). */
internal fun RolePermissions.canManagePeople() = canLockUnlock()

internal fun SettingsStore.currentUsername(): String? = getEmail()

internal fun PermissionChecker.canReadContacts() = hasReadContactsPermission()
internal fun PermissionChecker.canWriteContacts() = hasWriteContactsPermission()

internal fun FeatureFlags.isEditPersonEnabled() = newEditPersonEnabled
internal fun FeatureFlags.isTransferSignOffEnabled() = transferSignOffEnabled

internal fun EducationSettings.hasSeenTransferSignOffEducation() = getTransferSignOffDontShowAgain2()
internal fun EducationSettings.hasSeenSeldeRaEducation() = getSeldeRaDontShowAgain2()

internal fun AppVersion.isEulaAvailable() = isEulaEnabled()
internal fun AppVersion.usesAlternateEulaUrl() = useAlternateLegalUrls()

internal fun LegalConsentRepository.getLegalAgreementsUrls() = getAgreementsUrl()

internal fun DivisionRepository.getDivision(divisionId: Long) = getDivisionById(divisionId)
internal val DivisionEntity.name: String get() = divisionName

internal suspend fun TransferSignOffRepo.getTransfersAwaitingSignOff(personId: Long, pendingOnly: Boolean) =
    getSignOffs(personId, pendingOnly).toResource()

/** The stored person, or null when the store no longer holds them. */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun PersonRepository.getPerson(personId: Long): Deferred<PersonImpl?> {
    val stored = getPersonById(personId)
    return CompletableDeferred<PersonImpl?>().also { person ->
        stored.invokeOnCompletion { failure -> person.complete(if (failure == null) stored.getCompleted() else null) }
    }
}

/**
 * The person's state as the store now holds it, after a reactivation has kept the backend's answer there (the person
 * screen's deactivation goes through `loadPersonStatus`, so it isn't a refresh).
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal fun PersonRepository.refreshPerson(personId: Long): Deferred<Resource<PersonImpl>> = getPersonById(personId).let { stored ->
    CompletableDeferred<Resource<PersonImpl>>().also { resource ->
        stored.invokeOnCompletion { failure ->
            resource.complete(if (failure == null) Resource.Success(stored.getCompleted()) else Resource.Failure(failure.message.orEmpty()))
        }
    }
}

/** Gives a deactivated person their account access again, as the person screen does. */
internal fun PersonRepository.reactivatePerson(personId: Long) = resendInvitation(personId).asResource()

@OptIn(ExperimentalCoroutinesApi::class)
private fun <T> Deferred<Result<T>>.asResource(): Deferred<Resource<T>> = CompletableDeferred<Resource<T>>().also { resource ->
    invokeOnCompletion { failure ->
        if (failure == null) resource.complete(getCompleted().toResource()) else resource.completeExceptionally(failure)
    }
}

internal val PersonImpl.phoneNumber: String? get() = phone
internal val PersonImpl.imageKey: String? get() = imageUrl
internal val PersonImpl.createdDate get() = createdOn
internal val PersonImpl.defaultRoleId: Long? get() = originalRoleId
internal val PersonImpl.hasAccount: Boolean get() = hasAccountUserId
internal val PersonImpl.isCurrentUser: Boolean? get() = isCurrentAccount
internal val PersonImpl.usingLocationServices: Boolean? get() = locationServicesEnabled
internal val PersonImpl.mobileAppInfo get() = lastUsedApp

/** Invited and not yet answered (inviteStatus 1). */
internal val PersonImpl.invited: Boolean get() = inviteStatus == 1
internal val PersonImpl.declined: Boolean get() = inviteStatus == InviteStatus.INVITE_DECLINED.type
internal val PersonImpl.deactivated: Boolean get() = hasAccountUserId && !isActive
internal val PersonImpl.isMember: Boolean get() = hasAccountUserId && isActive && inviteStatus == InviteStatus.INVITE_ACCEPTED.type

/** When the invitation last changed (else when the person was added), in the short date style. */
internal val PersonImpl.formattedStatusDate: String?
    get() = (inviteStatusChanged ?: createdOn)?.getFormattedShortDateString()
