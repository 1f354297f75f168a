/*
 * Carries the company, inventory, member, admin and email details into the activity, parcelized as
 * an intent extra.
 */
package onekey.education.invite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InviteEducationParams(
    val companyName: String?,
    val hasInventory: Boolean,
    val hasMembers: Boolean,
    val isAdmin: Boolean,
    val hasAdminMembers: Boolean,
    val email: String,
) : Parcelable
