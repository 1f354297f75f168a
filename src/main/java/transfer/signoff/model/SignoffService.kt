package transfer.signoff.model

/**
 * The transfers' sign-off API that `app.di2.ItemInstanceServiceProvider` makes from the app's Retrofit. No file
 * calls a member of it, so it declares none.
 */
interface SignoffService
