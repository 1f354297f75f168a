/*
 * Shows one role's name on a page of the new-features dialog; the role comes parcelled in the
 * fragment's arguments under a key named after this class.
 */
package role.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import com.ralvalia.mymilwaukee.R
import onekey.data.role.RoleOnly

/** A page of the new-features dialog: the role that comes in the arguments under [BUNDLE_KEY], by name. */
class RoleItemFragment : Fragment(), BundleKeyProvider<RoleOnly> {

    /**
     * The key string is this class's full name, so whoever builds the arguments must put the role
     * under this same key.
     */
    override val BUNDLE_KEY: BundleKey<RoleOnly> = BundleKey(RoleItemFragment::class.java.name)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.role_item, container, false)
        // Throws when the fragment has no arguments or no role under the key, so it must always be
        // created with one.
        val role = BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.key, RoleOnly::class.java)!!
        view.findViewById<TextView>(R.id.tvRoleName)!!.text = role.name
        return view
    }
}
