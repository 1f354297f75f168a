package emailscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import app.util4.BindingArgsFragment
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.EmailSentBinding

/**
 * Tells that the password reset e-mail was sent to the address it is given.
 */
class EmailFragment : BindingArgsFragment<EmailSentBinding, String>() {

    private val email: String by arg()

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        EmailSentBinding.inflate(inflater, parent, attachToRoot)

    override fun EmailSentBinding.addViewListeners() {
        sentView.text = getString(R.string.reset_email_sent, email)
    }
}
