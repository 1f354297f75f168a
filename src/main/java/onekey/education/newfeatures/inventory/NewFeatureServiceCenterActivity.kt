package onekey.education.newfeatures.inventory

import android.view.LayoutInflater
import app.nav.core.FragmentEffect
import app.newfeature.nav.NewFeatureNavigationImpl
import databinding.ActivityBinding
import observers.BaseBindingActivity

/**
 * The service centers' new-feature page, which the inventory list's navigator opens (`suppliersFlow`): it shows the
 * new-feature sheet through its navigation's `navigateAction`; the sheet's OK finishes it.
 */
class NewFeatureServiceCenterActivity : BaseBindingActivity<ActivityBinding>() {

    override fun getBindingFactory(): (LayoutInflater) -> ActivityBinding = ActivityBinding::inflate

    override fun getInitialFragment(): FragmentEffect = NewFeatureNavigationImpl().navigateAction
}
