package onekey.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A kind of service that a service record is of (its `typeId`), by the name that the account shows. */
@Parcelize
data class ServiceType(val id: Int, val name: String) : Parcelable

/** The backend's service types come in the same fields. */
typealias ServiceTypeResponse = ServiceType
