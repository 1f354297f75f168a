package nav

/** What hands the opt-out screen its navigation: deleting the account opens from there. */
typealias NavigationProvider = app.deleteaccount.nav.DeleteAccountActionProvider
