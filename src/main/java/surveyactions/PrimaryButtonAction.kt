package surveyactions

import onekey.surveys.networkuser.NetworkUserViewModel

/** The survey dialog's yes: the person wants to be contacted, so the contact form opens. */
class PrimaryButtonAction(private val viewModel: NetworkUserViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendViewEffect(viewModel.navigation.contactLauncher)
    }
}
