/*
 * A division writer of place type entities that also refreshes.
 */
package app.places.local

import dao.DivisionWriter

abstract class ItemSyncDao : DivisionWriter<PlaceTypeEntity>() {

    abstract suspend fun refresh()

}
