/*
 * Declares the audit barcode screen's navigation effects and the key under which a manually
 * entered barcode result is returned. Implementers must supply manualBarcode, while the four
 * common effects have fixed defaults.
 */
package com.ralvalia.mymilwaukee.places.list.placedetail.auditinventory.barcode

import kotlinx.parcelize.Parcelize
import app.nav.core.AltFragmentEffect
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.PopScreenStackAction
import app.nav.core.ResumeVisibleScreens
import onekey.base.ui.navigation.results.ResultKeyGroup

// ktlint-disable max-line-length
interface AuditBarcodeNavigation : NavigationEffects {

  /**
   * Result keys are grouped by a string key, and the type parameter fixes the payload type;
   * ManualBarcodeResult carries an Int.
   */
  sealed class AuditBarcodeNavigationResults<T : Any>(key: String) : ResultKeyGroup<T>(key) {
    @Parcelize
    object ManualBarcodeResult : AuditBarcodeNavigationResults<Int>("manual barcode result")
  }

  /**
   * No default here, so every implementer has to provide this effect.
   */
  val manualBarcode: AltFragmentEffect

  /**
   * These getters create a new effect object on each access rather than caching one.
   */
  override val finish: NavigationEffect get() = FinishActivityEffect()
  override val pop: FragmentEffect get() = ClearScreenStackAction()
  override val refresh: FragmentEffect get() = ResumeVisibleScreens()
  override val rollupToBase: FragmentEffect get() = PopScreenStackAction()
}
