package api

/**
 * The Retrofit service that `onekey.provider.ServiceProvider` makes with the app's Retrofit. It declares nothing, as no
 * file calls a member of it (as `transfer.signoff.model.SignoffService`).
 */
interface ApiService
