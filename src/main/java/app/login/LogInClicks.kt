package app.login

import kotlinx.coroutines.launch

/** The sign-in button: the agreement first where the region asks for it, then sign-in. */
fun LogInViewModel.onDoneClicked() {
    launch { signInClickCoroutine() }
}

/** The EULA button opens the region's EULA. */
fun LogInViewModel.onEulaAcceptClicked() {
    launch { eulaClickCoroutine() }
}

/** The password's icon shows or masks the password, and shows which. */
fun LogInViewModel.onLogoButtonClicked() {
    viewState.passwordVisible = !viewState.passwordVisible
    viewState.passwordVisibilityIconId = if (viewState.passwordVisible) R.drawable.asset2 else R.drawable.password_masked
}

/** The forgot-password link opens that screen with the e-mail typed so far. */
fun LogInViewModel.onTitleClicked() {
    sendViewEffect(navigator.createLoginRequest(email))
}

fun LogInViewModel.onBackButtonClicked() {
    sendViewEffect(navigator.finish)
}
