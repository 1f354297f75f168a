/*
 * Exposes only the roles list and returns it as the root; it is found inside the inflated roles
 * layout, and the layout's outer view is not kept.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ListView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The roles screen's list, as RolesFragment binds it. */
class RolesBinding(val rolesList: ListView) : ViewBinding {
    override fun getRoot() = rolesList

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean) =
            RolesBinding(inflater.inflate(R.layout.roles, parent, attach).findViewById(R.id.rolesList)!!)
    }
}
