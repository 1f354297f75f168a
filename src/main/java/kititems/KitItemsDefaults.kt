/*
 * Empty interface whose empty companion object can receive extension members.
 */
package kititems

interface KitItemsDefaults {
    companion object
}
