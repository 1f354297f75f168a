/*
 * Holds one place record, read and written through Moshi with JSON names equal to the property
 * names, since none carry @Json. Only id, name, typeId and personIds are non-null, and every other
 * field may be null.
 */
package onekey.places.data

import java.util.Date
import com.squareup.moshi.JsonClass

/**
 * Dates use java.util.Date and geofence uses Geofence, so the Moshi instance that reads this class
 * has to handle both of those types.
 */
@JsonClass(generateAdapter = true)
public data class PlaceEntity(
  public val id: Int,
  public val itemCount: Int?,
  public val name: String,
  public val jobNumber: String?,
  public val startDate: Date?,
  public val endDate: Date?,
  public val typeId: Int,
  public val latitude: Double?,
  public val longitude: Double?,
  public val licensePlate: String?,
  public val vehicleMake: String?,
  public val vehicleModel: String?,
  public val vehicleYear: Int?,
  public val address: String?,
  public val addressLine: String?,
  public val cityStateZip: String?,
  public val imageUrl: String?,
  public val phoneNumber: String?,
  public val divisionId: Long?,
  public val peopleCount: Int?,
  public val missingToolCount: Int?,
  public val notSeenInFiveDaysToolCount: Int?,
  public val needsServiceToolCount: Int?,
  public val needsActionToolCount: Int?,
  public val seenOutsideGeofenceCount: Int?,
  public val personIds: List<Long>,
  public val geofence: Geofence?,
  public val createdOn: Date?,
  public val rentalRateSheetId: Long?
)
