package permissions

/** What the signed-in user's role lets them do with kits. */
interface UserPermissions {
    fun canManageKits(): Boolean

    fun canViewRentalRates(): Boolean

    fun isItemDetailEnabled(): Boolean
}
