package viewmodel

import featureitem.FeatureItemViewModel

/** The light bank's view model is its tool session, whose primary state its screen's level bar sets. */
typealias LightBankViewModel = FeatureItemViewModel
