package onekey.addflow.add.item

import android.view.LayoutInflater
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.databinding.ActivityUnauthenticatedBinding
import effects.ViewEffect
import observers.BaseActivity
import onekey.tools.legacy.tool.management.LegacyIxdaVexNavigation

/**
 * The add-item form on its own, which the legacy tool management starts with the form's params under [BUNDLE_KEY];
 * its first screen is the form ([AddItemFragment]), whose back finishes the activity.
 */
class AddItemActivity : BaseActivity<ActivityUnauthenticatedBinding, AddItemParams>() {

    override val bindingFactory: (LayoutInflater) -> ActivityUnauthenticatedBinding = ActivityUnauthenticatedBinding::inflate

    private val params: AddItemParams
        get() = checkNotNull(intent.extras?.getParcelable<AddItemParams>(BUNDLE_KEY.key)) { "No item to add" }

    override val initialFragment: ViewEffect
        get() = FragmentEffect { host ->
            val fragment = host.fragmentFactory.instantiate(AddItemFragment::class.java.classLoader!!, AddItemFragment::class.java.name) as AddItemFragment
            fragment.withArguments(
                BundlePair(fragment.BUNDLE_KEY_1, params),
                BundlePair(fragment.BUNDLE_KEY_2, LegacyIxdaVexNavigation.IxdaVexResults.AddItemResult),
            )
            host.addFragment(fragment, addToBackstack = false)
        }
}
