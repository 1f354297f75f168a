package onekey.data.role

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which of the role avatars a role shows; [index] is its number at the API. */
enum class AvatarIndex(val index: Int?) {
    AvatarIndex1(1), AvatarIndex2(2), AvatarIndex3(3), AvatarIndex4(4), AvatarIndex5(5), None(null);

    companion object {
        fun of(index: Int?) = entries.firstOrNull { it.index == index } ?: None
    }
}

/** A role of the account as the API lists it; the new-features dialog hands it to its role pages in their arguments. */
@Parcelize
data class RoleOnly(val id: Long, val name: String, val avatarIndex: AvatarIndex) : Parcelable

/** A role as a picker offers it. */
@Parcelize
data class RoleSummary(val id: Long, val name: String) : Parcelable
