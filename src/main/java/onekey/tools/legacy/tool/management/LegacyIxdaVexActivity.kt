package onekey.tools.legacy.tool.management

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import com.ralvalia.onekey.core.CoreApplication
import databinding.ActivityBinding
import effects.ViewEffect
import kotlinx.parcelize.Parcelize
import observers.BaseActivity
import onekey.data.primitive.Mpbid

/**
 * The management of a tool that the app manages the legacy way, which the nearby list and the item detail's navigator
 * start (legacyIxdaVex) with its [LegacyIxdaVexParams]: its first screen is the tool's management ([IxdaVexFragment],
 * by [LegacyIxdaVexNavigation.ixdaVex]), for the tool that it shows (`AppComponent.shownTool`).
 */
class LegacyIxdaVexActivity : BaseActivity<ActivityBinding, LegacyIxdaVexParams>() {
    override val bindingFactory: (LayoutInflater) -> ActivityBinding = ActivityBinding::inflate

    private val appComponent get() = CoreApplication.instance.appComponent

    private val params: LegacyIxdaVexParams
        get() = checkNotNull(intent.extras?.getParcelable<LegacyIxdaVexParams>(BUNDLE_KEY.key)) { "No tool to manage" }

    override val initialFragment: ViewEffect
        get() = appComponent.legacyToolManagement.get().ixdaVex(params)

    override fun onCreate(savedInstanceState: Bundle?) {
        appComponent.shownTool = params.mpbid
        super.onCreate(savedInstanceState)
    }
}

/**
 * What the navigators hand LegacyIxdaVexActivity, in their order: the tool, and whether the management hides its
 * information button (true from the item's own detail).
 */
@Parcelize
data class LegacyIxdaVexParams(val mpbid: Mpbid, val hideInformationButton: Boolean) : Parcelable
