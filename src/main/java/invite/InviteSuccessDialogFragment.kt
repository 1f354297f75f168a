package invite

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.DialogHost
import com.ralvalia.mymilwaukee.R

/**
 * Tells that the invitation has been sent (the people list shows it once the person screen has invited a person);
 * its button closes it. The people list's result key comes in the arguments under [BUNDLE_KEY].
 */
class InviteSuccessDialogFragment : DialogFragment(), DialogHost, BundleKeyProvider<Parcelable> {

    override val BUNDLE_KEY: BundleKey<Parcelable> = BundleKey(InviteSuccessDialogFragment::class.java.name)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.invite_success, container, false).apply {
            findViewById<Button>(R.id.btnInviteSuccessClose)!!.setOnClickListener { dismiss() }
        }

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
