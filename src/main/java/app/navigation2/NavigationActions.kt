/*
 * Declares the requests a screen hands to its view model as effects: crop and save requests keyed
 * by MaterialType, several navigation requests, and a modal built from education parameters.
 */
package app.navigation2

import app.requests.CropRequest
import app.requests.NavigationRequest
import app.requests.SaveRequest
import app.screen.ModalRequest
import app.screen.ScreenActions
import onekey.compose.controls.EducationModalParams

interface NavigationActions : ScreenActions {

    fun createCropRequest(cropTypes: MaterialType): CropRequest

    fun createSaveRequest(saveTypes: MaterialType): SaveRequest

    fun getEducationAction(): NavigationRequest.Education

    fun getStyleSettings(): NavigationRequest.StyleSettings

    fun createEducationModal(education: EducationModalParams): ModalRequest

    fun getPreviewAction(): NavigationRequest.Preview

    fun getEffectAction(): NavigationRequest.Effect

}
