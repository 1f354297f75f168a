/*
 * Keeps every education flag and id list in a PreferenceStore through property delegates, so each
 * interface call reads or assigns a delegated property rather than a field of its own. Boolean
 * flags go through booleanPreference with a default per key, string sets go through
 * PreferenceSetProperty, and mode-suggestion dismissals pass through ProductIdSetPropertyDelegate,
 * which turns ProductId values into strings and back for PreferenceSetPropertyDelegate. Set
 * updates are read, copied with the new element and written back whole. clear() removes a fixed
 * list of keys straight from the store.
 */
package app.education

import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import onekey.data.primitive.ProductId
import qi.PreferenceSetProperty
import qi.PreferenceStore
import qi.PreferenceStoreBase

class PreferencesEducationSettings(
    preferenceStore: PreferenceStore,
    coroutineScope: CoroutineScope,
) : PreferenceStoreBase(preferenceStore, coroutineScope), EducationSettings {

    /**
     * The JvmName keeps this private property's setter apart from the public
     * setPlaceTransfersDontShowAgain, which has the same JVM signature; the same holds for each
     * store-prefixed name below.
     */
    @set:JvmName("storePlaceTransfersDontShowAgain")
    private var placeTransfersDontShowAgain: Boolean by booleanPreference(PLACE_TRANSFERS_DONT_SHOW_AGAIN_KEY, false)
    private var auditInventoryDontShowAgain: Boolean by booleanPreference(AUDIT_INVENTORY_DONT_SHOW_AGAIN_KEY, false)
    @set:JvmName("storePersonInviteSuccessDontShowAgain")
    private var personInviteSuccessDontShowAgain: Boolean by booleanPreference(PERSON_INVITE_SUCCESS_DONT_SHOW_AGAIN_KEY, false)
    /**
     * Reads false until a value is stored under its key.
     */
    @set:JvmName("storeShouldShowLocationHistoryEducation")
    private var shouldShowLocationHistoryEducation: Boolean by booleanPreference(SHOULD_NOT_SHOW_LOCATION_HISTORY_EDUCATION_KEY, false)
    @set:JvmName("storeShouldShowNewUserEducation")
    private var shouldShowNewUserEducation: Boolean by booleanPreference(SHOULD_NOT_SHOW_USER_EDUCATION_KEY, false)
    @set:JvmName("storeShouldShowNewUserInviteEducation")
    private var shouldShowNewUserInviteEducation: Boolean by booleanPreference(SHOULD_NOT_SHOW_USER_INVITE_EDUCATION_KEY, false)
    @set:JvmName("storeSeldeRaDontShowAgain")
    private var seldeRaDontShowAgain: Boolean by booleanPreference("personal_audit_dont_show_again", false)
    private var transferSignOffDontShowAgain: Boolean by booleanPreference("transfer_sign_off_dont_show_again", false)
    private var untrackedItemsDontShowAgain: Boolean by booleanPreference("untracked_items_dont_show_again", false)
    /**
     * Defaults to true, so the check stays on until resetShouldCheckForPendingTransfers stores
     * false; once clear() removes the key, reads fall back to that default.
     */
    private var shouldCheckForPendingTransfers: Boolean by booleanPreference(SHOULD_CHECK_FOR_PENDING_TRANSFERS, true)
    private var addSoloTrackerWarningDontShowAgain: Boolean by booleanPreference("add_solo_tracker_warning_dont_show_again", false)
    private var shouldCheckForChainHoistRemoteEducation: Boolean by booleanPreference(SHOULD_CHECK_FOR_CHAIN_HOIST_REMOTE_EDUCATION, false)
    /**
     * Also defaults to true and is only ever turned off, by resetShouldShowA2IOtaEducation.
     */
    private var shouldShowA2IOtaEducation: Boolean by booleanPreference(OTA_A2I_EDUCATION, true)
    /**
     * Setter renamed on the JVM so it does not clash with
     * setBrateFenAcPortsDontShowAgainDismissedMpbids, which takes the same Set<String>.
     */
    @set:JvmName("storeBrateFenAcPortsDontShowAgainDismissedMpbids")
    private var brateFenAcPortsDontShowAgainDismissedMpbids: Set<String> by PreferenceSetProperty(preferenceStore, ROLL_ON_POWER_SUPPLY_AC_PORTS_DONT_SHOW_AGAIN_DISMISSED_MPBIDS)
    @set:JvmName("storeChainHoistRemoteRemindersDontShowAgainAfterAddedMpbids")
    private var chainHoistRemoteRemindersDontShowAgainAfterAddedMpbids: Set<String> by PreferenceSetProperty(preferenceStore, CHAIN_HOIST_REMOTE_REMINDER_SET_DONT_SHOW_AGAIN_AFTER_ADDED_MPBIDS)
    @set:JvmName("storeShouldIgnoreToolDisconnectForCutterBonding")
    private var shouldIgnoreToolDisconnectForCutterBonding: Boolean by booleanPreference(SHOULD_IGNORE_TOOL_DISCONNECT_FOR_CUTTER_BONDING, false)

    /**
     * Dismissed products as ProductId values; the inner delegate keeps them as strings under
     * DISMISSED_MODE_SUGGESTIONS, one of the keys clear() removes.
     */
    private var dismissedModeSuggestions: Set<ProductId> by ProductIdSetPropertyDelegate(
        PreferenceSetPropertyDelegate(preferenceStore)
    )

    /**
     * Typed nullable, and both ctiw methods treat a null set as empty.
     */
    private var ctiwEducations: Set<String>? by PreferenceSetProperty(preferenceStore, CTIW_EDUCATIONS)

    override fun setChainHoistRemoteEducation(shouldShowChainHoistRemoteEducation: Boolean) {
        shouldCheckForChainHoistRemoteEducation = shouldShowChainHoistRemoteEducation
    }

    override fun getChainHoistRemoteEducation(): Boolean {
        return shouldCheckForChainHoistRemoteEducation
    }

    override fun getShouldShowModeSuggestion(productId: ProductId): Boolean {
        // Example: after dismissModeSuggestion(p) the stored set holds p's value as text, so this
        // returns false for p and true for every other id; with nothing stored it is true for all.
        return !dismissedModeSuggestions.contains(productId)
    }

    override fun resetShouldCheckForPendingTransfers() {
        shouldCheckForPendingTransfers = false
    }

    override fun getPlaceTransfersDontShowAgain2(): Boolean {
        return placeTransfersDontShowAgain
    }

    override fun getShouldShowNewUserEducation2(): Boolean {
        return shouldShowNewUserEducation
    }

    override fun getAuditInventoryDontShowAgain2(): Boolean {
        return auditInventoryDontShowAgain
    }

    override fun getShouldCheckForPendingTransfers2(): Boolean {
        return shouldCheckForPendingTransfers
    }

    override fun getShouldShowA2IOtaEducation2(): Boolean {
        return shouldShowA2IOtaEducation
    }

    override fun getShouldIgnoreToolDisconnectForCutterBonding2(): Boolean {
        return shouldIgnoreToolDisconnectForCutterBonding
    }

    override fun setSeldeRaDontShowAgain(dontShowSeldeRaAgain: Boolean) {
        seldeRaDontShowAgain = dontShowSeldeRaAgain
    }

    override fun hasCtiwEducation(productId: ProductId, ctiw: String): Boolean {
        // Each entry is the product id's string form, a colon, then ctiw; a null set makes the
        // comparison with true fail, so the answer is false.
        return ctiwEducations?.contains("$productId:$ctiw") == true
    }

    override fun getPersonInviteSuccessDontShowAgain2(): Boolean {
        return personInviteSuccessDontShowAgain
    }

    override fun setShouldShowLocationHistoryEducation(shouldShowLocationHistoryEducation: Boolean) {
        this.shouldShowLocationHistoryEducation = shouldShowLocationHistoryEducation
    }

    override fun setPlaceTransfersDontShowAgain(placeTransfersDontShowAgain: Boolean) {
        this.placeTransfersDontShowAgain = placeTransfersDontShowAgain
    }

    /**
     * Not part of EducationSettings; it replaces the whole dismissed set, which the delegate then
     * writes as one string per id.
     */
    fun setDismissedModeSuggestions(set: LinkedHashSet<ProductId>) {
        dismissedModeSuggestions = set
    }

    override fun resetShouldShowA2IOtaEducation() {
        shouldShowA2IOtaEducation = false
    }

    override fun setShouldShowNewUserEducation(shouldShowNewUserEducation: Boolean) {
        this.shouldShowNewUserEducation = shouldShowNewUserEducation
    }

    override fun setShouldShowNewUserInviteEducation(userInviteEducation: Boolean) {
        this.shouldShowNewUserInviteEducation = userInviteEducation
    }

    override fun getChainHoistRemoteRemindersDontShowAgainAfterAddedMpbids2(): Set<String> =
        chainHoistRemoteRemindersDontShowAgainAfterAddedMpbids

    override fun setBrateFenAcPortsDontShowAgainDismissedMpbids(value: Set<String>) {
        brateFenAcPortsDontShowAgainDismissedMpbids = value
    }

    override fun markAuditInventoryDontShowAgain() {
        auditInventoryDontShowAgain = true
    }

    override fun getShouldShowLocationHistoryEducation2(): Boolean {
        return shouldShowLocationHistoryEducation
    }

    override fun addCtiwEducation(productId: ProductId, ctiw: String) {
        // Read, copy with one more entry, write back; adding a pair that is already there stores
        // the same set again.
        ctiwEducations = (ctiwEducations ?: emptySet()) + "$productId:$ctiw"
    }

    override fun setChainHoistRemoteRemindersDontShowAgainAfterAddedMpbids(value: Set<String>) {
        chainHoistRemoteRemindersDontShowAgainAfterAddedMpbids = value
    }

    override fun setPersonInviteSuccessDontShowAgain(personInviteSuccessDontShowAgain: Boolean) {
        this.personInviteSuccessDontShowAgain = personInviteSuccessDontShowAgain
    }

    override fun setShouldIgnoreToolDisconnectForCutterBonding(
        shouldIgnoreToolDisconnectForCutterBonding: Boolean
    ) {
        this.shouldIgnoreToolDisconnectForCutterBonding = shouldIgnoreToolDisconnectForCutterBonding
    }

    override fun getTransferSignOffDontShowAgain2(): Boolean {
        return transferSignOffDontShowAgain
    }

    override fun dismissModeSuggestion(productId: ProductId) {
        // Set plus keeps the ids dismissed earlier, and dismissing an id twice leaves the set as
        // it was.
        dismissedModeSuggestions = dismissedModeSuggestions + productId
    }

    override fun getBrateFenAcPortsDontShowAgainDismissedMpbids2(): Set<String> =
        brateFenAcPortsDontShowAgainDismissedMpbids

    override fun getUntrackedItemsDontShowAgain2(): Boolean {
        return untrackedItemsDontShowAgain
    }

    override fun getSeldeRaDontShowAgain2(): Boolean {
        return seldeRaDontShowAgain
    }

    override fun getShouldShowNewUserInviteEducation2(): Boolean {
        return shouldShowNewUserInviteEducation
    }

    override fun markUntrackedItemsDontShowAgain() {
        untrackedItemsDontShowAgain = true
    }

    /**
     * Only these seven keys are removed, DISMISSED_MODE_SUGGESTIONS and CTIW_EDUCATIONS among
     * them, so every product shows its mode suggestion again; flags such as place transfers,
     * invite success and new-user education keep their stored values.
     */
    override fun clear() {
        preferenceStore.remove(SHOULD_CHECK_FOR_PENDING_TRANSFERS)
        preferenceStore.remove("untracked_items_dont_show_again")
        preferenceStore.remove("add_solo_tracker_warning_dont_show_again")
        preferenceStore.remove(DISMISSED_MODE_SUGGESTIONS)
        preferenceStore.remove(CTIW_EDUCATIONS)
        preferenceStore.remove(OTA_A2I_EDUCATION)
        preferenceStore.remove(CHAIN_HOIST_REMOTE_REMINDER_SET_DONT_SHOW_AGAIN_AFTER_ADDED_MPBIDS)
    }

    /**
     * Adapts a stored string set to ProductId values. Any entry for which toIntOrNull returns null is
     * read back as ProductId.Unknown() rather than being dropped.
     */
    class ProductIdSetPropertyDelegate(
        private val delegate: ReadWriteProperty<Any?, Set<String>>,
    ) : ReadWriteProperty<Any?, Set<ProductId>> {
        /**
         * Example: a stored {"12", "x"} reads back as {ProductId(12), ProductId.Unknown()}, since
         * "x" gives null from toIntOrNull.
         */
        override fun getValue(thisRef: Any?, property: KProperty<*>): Set<ProductId> {
            return delegate.getValue(thisRef, property).map { productStringId ->
                productStringId.toIntOrNull()?.let { ProductId(it.toInt()) } ?: ProductId.Unknown()
            }.toSet()
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<ProductId>) {
            // Each id's value goes through toString, so ProductId(12) is written as "12"; the
            // resulting set replaces the stored one.
            val stringIds = value.map { productId -> productId.value.toString() }.toSet()
            delegate.setValue(thisRef, property, stringIds)
        }
    }

    /**
     * Pays no attention to the property it is bound to: reads and writes both use the
     * DISMISSED_MODE_SUGGESTIONS key, whichever property it backs.
     */
    class PreferenceSetPropertyDelegate(
        private val preferenceStore: PreferenceStore,
    ) : ReadWriteProperty<Any?, Set<String>> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Set<String> {
            // A missing key reads as an empty set instead of null.
            val rawSet = preferenceStore.getValue(
                Set::class.java,
                DISMISSED_MODE_SUGGESTIONS
            ) ?: emptySet<String>()
            // The cast is unchecked and relies on the elements being the strings that setValue
            // writes.
            return rawSet as Set<String>
        }

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Set<String>) {
            preferenceStore.putValue(value, DISMISSED_MODE_SUGGESTIONS)
        }
    }

    /**
     * These strings name each value in the store; renaming one leaves values already saved under
     * the old key unread.
     */
    companion object {
        const val PLACE_TRANSFERS_DONT_SHOW_AGAIN_KEY = "place_transfer_coaching_dont_show_again"
        const val AUDIT_INVENTORY_DONT_SHOW_AGAIN_KEY = "audit_inventory_coaching_dont_show"
        const val PERSON_INVITE_SUCCESS_DONT_SHOW_AGAIN_KEY = "person_invite_success_dont_show_again"
        const val SHOULD_CHECK_FOR_PENDING_TRANSFERS = "should_check_for_pending_transfers"
        const val SHOULD_CHECK_FOR_CHAIN_HOIST_REMOTE_EDUCATION =
            "should_check_for_chain_hoist_remote_education"
        const val SHOULD_NOT_SHOW_LOCATION_HISTORY_EDUCATION_KEY =
            "should_not_show_location_history_education"
        const val SHOULD_NOT_SHOW_USER_EDUCATION_KEY = "should_not_show_user_education"
        const val SHOULD_NOT_SHOW_USER_INVITE_EDUCATION_KEY = "should_not_show_user_invite_education"
        const val OTA_A2I_EDUCATION = "ota_a2i_education"
        const val SHOULD_IGNORE_TOOL_DISCONNECT_FOR_CUTTER_BONDING = "should_ignore_tool_disconnect_for_cutter_bonding"
        const val DISMISSED_MODE_SUGGESTIONS = "dismissed_mode_suggestions"
        const val CTIW_EDUCATIONS = "ctiw_educations"
        const val ROLL_ON_POWER_SUPPLY_AC_PORTS_DONT_SHOW_AGAIN_DISMISSED_MPBIDS = "roll_on_power_supply_ac_ports_dont_show_again_dismissed_mpbids"
        const val CHAIN_HOIST_REMOTE_REMINDER_SET_DONT_SHOW_AGAIN_AFTER_ADDED_MPBIDS = "chain_hoist_remote_reminder_set_dont_show_again_after_added_mpbids"
    }
}
