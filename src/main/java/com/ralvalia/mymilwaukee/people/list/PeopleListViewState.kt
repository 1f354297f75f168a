/*
 * Lists the mutable fields the view model writes and the screen reads: counts, filter badge,
 * banners and the three empty-state flags, of which the view model keeps at most one true.
 */
package com.ralvalia.mymilwaukee.people.list

import app.viewmodel.BaseViewModel

interface PeopleListViewState : BaseViewModel.ViewState {
    /**
     * The filtered count; zero picks an empty state.
     */
    var peopleCount: Int
    var filterCountVisible: Boolean
    var filterIconVisible: Boolean
    var filterCount: Int
    var filterText: String
    var peopleListVisible: Boolean
    var bannerMessage: String
    var showBanner: Boolean
    var showBannerAction: Boolean
    var inviteBannerMessage: String
    var showInviteBanner: Boolean
    var emptySearchVisible: Boolean
    var emptyStateNoFilteredResults: Boolean
    var emptyStateNoPeople: Boolean
    var maintenanceMessageVisible: Boolean
}
