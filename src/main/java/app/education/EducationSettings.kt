/*
 * Declares the stored education and reminder flags: paired get and set calls for yes/no switches,
 * one-way mark and reset calls, per-product checks for mode suggestions and ctiw entries, and
 * string sets for the two Mpbids lists. The two extension properties at the end wrap the
 * new-user-invite and location-history pairs so callers can read and assign each one as a single
 * property.
 */
package app.education

import onekey.data.primitive.ProductId

interface EducationSettings {
    fun getAuditInventoryDontShowAgain2(): Boolean

    /**
     * Works one way only: the interface has no call that sets this flag back to false.
     */
    fun markAuditInventoryDontShowAgain()

    fun setChainHoistRemoteEducation(shouldShowChainHoistRemoteEducation: Boolean)

    fun getChainHoistRemoteEducation(): Boolean

    /**
     * Values move as whole sets: to add an id, a caller reads this set, adds to it and passes the
     * result to the setter below, which replaces what is stored.
     */
    fun getChainHoistRemoteRemindersDontShowAgainAfterAddedMpbids2(): Set<String>
    fun setChainHoistRemoteRemindersDontShowAgainAfterAddedMpbids(value: Set<String>)

    /**
     * A pair counts only once addCtiwEducation has been called with the same product id and ctiw
     * string.
     */
    fun hasCtiwEducation(productId: ProductId, ctiw: String): Boolean
    fun addCtiwEducation(productId: ProductId, ctiw: String)

    fun getSeldeRaDontShowAgain2(): Boolean
    fun setSeldeRaDontShowAgain(dontShowSeldeRaAgain: Boolean)

    fun getPersonInviteSuccessDontShowAgain2(): Boolean
    /** The same, under the name that the invite screen reads. */
    val isPersonInviteSuccessDontAskAgain: Boolean get() = getPersonInviteSuccessDontShowAgain2()
    fun setPersonInviteSuccessDontShowAgain(personInviteSuccessDontShowAgain: Boolean)

    fun getPlaceTransfersDontShowAgain2(): Boolean
    fun setPlaceTransfersDontShowAgain(placeTransfersDontShowAgain: Boolean)

    fun getShouldCheckForPendingTransfers2(): Boolean
    /**
     * Turns the check off; the interface offers no call that turns it back on.
     */
    fun resetShouldCheckForPendingTransfers()
    fun getShouldIgnoreToolDisconnectForCutterBonding2(): Boolean
    fun setShouldIgnoreToolDisconnectForCutterBonding(shouldIgnoreToolDisconnectForCutterBonding: Boolean)

    fun getShouldShowA2IOtaEducation2(): Boolean
    /**
     * Like the pending-transfers reset, this can only switch the education off.
     */
    fun resetShouldShowA2IOtaEducation()
    fun getShouldShowLocationHistoryEducation2(): Boolean
    fun setShouldShowLocationHistoryEducation(shouldShowLocationHistoryEducation: Boolean)

    /**
     * True for a product until dismissModeSuggestion is called with that same product id.
     */
    fun getShouldShowModeSuggestion(productId: ProductId): Boolean
    fun dismissModeSuggestion(productId: ProductId)

    fun getShouldShowNewUserEducation2(): Boolean
    fun setShouldShowNewUserEducation(shouldShowNewUserEducation: Boolean)

    fun getShouldShowNewUserInviteEducation2(): Boolean
    fun setShouldShowNewUserInviteEducation(userInviteEducation: Boolean)

    fun getTransferSignOffDontShowAgain2(): Boolean
    /**
     * Read-only here: the interface has no call that sets the transfer sign-off flag.
     */
    fun getUntrackedItemsDontShowAgain2(): Boolean
    fun markUntrackedItemsDontShowAgain()

    fun getBrateFenAcPortsDontShowAgainDismissedMpbids2(): Set<String>
    fun setBrateFenAcPortsDontShowAgainDismissedMpbids(value: Set<String>)
}

/** Whether the new user's invite education is still to be shown, read and written as one property. */
var EducationSettings.shouldShowNewUserInviteEducation: Boolean
    get() = getShouldShowNewUserInviteEducation2()
    set(value) = setShouldShowNewUserInviteEducation(value)

/** Whether the location history's education is still to be shown, read and written as one property. */
var EducationSettings.shouldShowLocationHistoryEducation: Boolean
    get() = getShouldShowLocationHistoryEducation2()
    set(value) = setShouldShowLocationHistoryEducation(value)
