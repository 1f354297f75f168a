package legal

/** The legal agreements and their addresses, under the name that the person detail imports. */
typealias LegalAgreementsRepository = app.legal.LegalConsentRepository
