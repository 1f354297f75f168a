package companyinfo

import app.viewmodel.BaseViewModel

/** The company information screen's fields, as it shows them. */
interface CompanyInfoState : BaseViewModel.ViewState {
    val companyName: String
    val street1: String
    val street2: String
    val city: String
    val zipPostal: String
    val phone: String
    val country: String
    val region: String
}
