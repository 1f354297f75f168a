package role.selection

import app.util.Helpers
import onekey.data.role.RoleOnly

/**
 * Orders RoleOnly items by their avatar index value and leaves nullable comparison to
 * Helpers.compareNullable.
 */
class AvatarIndexComparator<T> : Comparator<RoleOnly> {
    override fun compare(p0: RoleOnly, p1: RoleOnly): Int {

        return Helpers.compareNullable(p0.avatarIndex.index, p1.avatarIndex.index)
    }
}
