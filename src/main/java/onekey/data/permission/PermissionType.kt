package onekey.data.permission

/** A permission that a role grants, named by [identifier] as the API lists a role's permissions. */
enum class PermissionType {
    ADMIN,
    CREATE_ITEMS,
    CREATE_PEOPLE,
    CREATE_PLACES,
    DELETE_ITEMS,
    DELETE_PEOPLE,
    DELETE_PLACES,
    EDIT_ITEMS,
    EDIT_PEOPLE,
    EDIT_PLACES,
    EDIT_TOOL_CONTROLS,
    LOCK_UNLOCK,
    MANAGE_RENTAL_RATES,
    READ_TOOL_DATA,
    TRANSFERS_ASSIGNMENTS,
    VIEW_ALL,
    VIEW_INVENTORY_REPORTS,
    VIEW_ITEMS_PEOPLE_ASSIGNED,
    VIEW_ITEMS_PLACES_ASSIGNED,
    VIEW_NEARBY,
    VIEW_RENTAL_RATES,
    VIEW_RENTAL_RATE_SHEETS,
    ;

    val identifier: String get() = name
}
