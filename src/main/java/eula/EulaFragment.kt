package eula

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.DialogHost
import com.ralvalia.mymilwaukee.R

/**
 * The end-user licence agreement of the region's builds: shows the agreement's page, whose URL
 * comes in the arguments under [BUNDLE_KEY]; accepting it closes the screen.
 */
class EulaFragment : DialogFragment(), DialogHost, BundleKeyProvider<String> {

    override val BUNDLE_KEY: BundleKey<String> = BundleKey(EulaFragment::class.java.name)

    val viewModel: EulaViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.eula, container, false)
        view.findViewById<WebView>(R.id.eulaPage)!!.loadUrl(requireArguments().getString(BUNDLE_KEY.key)!!)
        view.findViewById<Button>(R.id.eulaAcceptButton)!!.setOnClickListener { viewModel.eulaAccepted.postValue(true) }
        viewModel.eulaAccepted.observe(viewLifecycleOwner) { accepted -> if (accepted) dismiss() }
        return view
    }

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}

/** Whether the agreement shown has been accepted. */
class EulaViewModel : ViewModel() {
    val eulaAccepted = MutableLiveData(false)
}
