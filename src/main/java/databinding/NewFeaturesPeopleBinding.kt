/*
 * Inflates new_features_people and binds its pager, its tab layout and its back, next and close
 * buttons. The layout is always inflated detached and only then added to parent, so the binding's
 * root stays the layout's own view.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.ralvalia.mymilwaukee.R

/** The view binding of layout new_features_people (role.selection.NewFeaturesPeopleDialogFragment), as the build tools would generate it. */
class NewFeaturesPeopleBinding private constructor(
    private val rootView: View,
    val viewPager: ViewPager2,
    val tabLayout: TabLayout,
    val backButton: Button,
    val nextButton: Button,
    val closeButton: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NewFeaturesPeopleBinding {
            // With attach false, inflate returns the new layout's root. Passing attachToParent
            // straight through with a parent would make inflate return the parent instead.
            val root = inflater.inflate(R.layout.new_features_people, parent, false)
            // A null parent skips the add even when attachToParent is true, so the view stays
            // detached.
            if (attachToParent) parent?.addView(root)
            return NewFeaturesPeopleBinding(
                root,
                root.findViewById(R.id.viewPager)!!,
                root.findViewById(R.id.tabLayout)!!,
                root.findViewById(R.id.backButton)!!,
                root.findViewById(R.id.nextButton)!!,
                root.findViewById(R.id.closeButton)!!,
            )
        }
    }
}
