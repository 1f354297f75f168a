package mpbid

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBinding
import app.ixdavex.MpbidNavigationFactory
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import onekey.data.primitive.Mpbid

/** The screen of the connected tool of an [Mpbid], which leads to the tool's controls ([MpbidNavigation.lorvoVelStarter]). */
class MpbidFragment : BindingArgsFragment<MpbidFragment.Binding, Mpbid>() {

    val mpbid: Mpbid by arg()

    private val navigation: MpbidNavigation by lazy { MpbidNavigationFactory().get() }

    /** Makes the screen for a tool, as the navigation's route opens it. */
    fun interface MpbidNavigationComponent {
        fun create(mpbid: Mpbid): MpbidFragment
    }

    class Binding(private val root: Button) : ViewBinding {
        val btnToolControls: Button get() = root
        override fun getRoot() = root
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        Binding(Button(inflater.context).apply { setText(R.string.legacy_tool_controls) })

    override fun Binding.addViewListeners() {
        btnToolControls.setOnClickListener { onNewViewEffect(navigation.lorvoVelStarter) }
    }
}

/** The ways out of the tool's screen ([MpbidFragment]), as `app.ixdavex.MpbidNavigationImpl` gives them. */
interface MpbidNavigation : app.nav.core.NavigationEffects {
    val lorvoVelStarter: app.nav.core.NavigationEffect

    fun mpbidRoute(mpbid: Mpbid): app.nav.core.FragmentEffect
}

/** Makes the tool's screen with its mpbid as its argument. */
object MpbidNavigationComponentProvider : javax.inject.Provider<MpbidFragment.MpbidNavigationComponent> {
    override fun get() = MpbidFragment.MpbidNavigationComponent { mpbid ->
        MpbidFragment().apply { arguments = bundleOf(BUNDLE_KEY.key to mpbid) }
    }
}
