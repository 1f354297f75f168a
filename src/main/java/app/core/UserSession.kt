package app.core

/** The signed-in user's session, which [app.signin.SignInUseCase] keeps. */
typealias UserSession = app.signin.SignInUseCase
