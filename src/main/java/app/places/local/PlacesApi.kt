/*
 * Declares one suspending call that takes a place id and a cancelPendingTransfers flag and gives a
 * nullable Result of Unit.
 */
package app.places.local

import app.core.Result
import tu.b_2
import tu.s_2
import tu.t_2

interface PlacesApi {
	@b_2("web/places/{id}")
	suspend fun getPlace(
		@s_2("id") placeId: String?,
		@t_2("cancelPendingTransfers") cancelPendingTransfers: Boolean
	): Result<Unit?>?
}
