package app.segmentation

import app.nav.core.NavigationEffects

/** The survey's navigation, as app.factory.ScreenFactory implements it: only the effects of every navigation. */
interface SurveyUiScope : NavigationEffects
