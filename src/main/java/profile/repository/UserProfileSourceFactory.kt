package profile.repository

/** The provider of the user's [UserProfileSource], under the name that ForgotPasswordViewModelFactory_Factory takes. */
typealias UserProfileSourceFactory = ProfileViewModelFactory
