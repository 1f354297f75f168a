/*
 * Composable body that emits a column layout node filled to its modifier, then fills it with two
 * children. First, ScreenComposables.titleContent and a ScaffoldContent lambda are passed to
 * d0.x_2.c. Second, a MaterialSections lambda, built from the same view model and the current view
 * state, is passed to Q3_2.a.
 */
package app.typography

import A.n0_2
import P.p0_2
import androidx.compose.runtime.Composer
import d0.Q3_2
import j0.Q0_2
import j0.p1_2

class MaterialScreenBody(val viewModel: MaterialTypographyViewModel, val state: MaterialTypographyViewState):Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, changed: Int) {
    // Skips recomposition when the masked changed flags equal 2 and the composer allows skipping,
    // keeping the earlier output.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    val fillModifier = androidx.compose.foundation.layout.g_2.c

    // Column layout node holding the top bar and the surface
    composer.startReplaceableGroup(-483455358)
    val measurePolicy = U.p_2.a(U.c_2.c, v0.a_2.a_3.m, composer)
    composer.startReplaceableGroup(-1323940314)
    val compoundKeyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val constructor = Q0.f_2.a_2.b_5
    val materializer = O0.u_2.b(fillModifier)
    if (composer.applier !is j0.d_2) {
      p0_2.j()
      throw NullPointerException()
    }
    // A new node is created only while inserting; on recomposition the existing node is reused in
    // place.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    p1_2.a(composer, measurePolicy, Q0.f_2.a_2.f_4)
    p1_2.a(composer, localMap, Q0.f_2.a_2.e_4)
    val setCompositeKeyHash = Q0.f_2.a_2.h
    // The compound key hash is written only on first insertion or when it differs from the
    // remembered value, so unchanged recompositions do no extra write.
    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
      Ha.d_2.f(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
    }
    aa.l_2.b(0, materializer, Q0_2(composer), composer, 2058660585)

    // The view model passed here is the same instance MaterialSections receives below, so both
    // children act on one state holder.
    d0.x_2.c(ScreenComposables.titleContent, null, r0.b_2.b(composer, -1137565204, ScaffoldContent(viewModel)), null, 0L, 0L, 0.0f, composer, 390, 122)
    Q3_2.a(null, null, 0L, 0L, null, 0.0f, r0.b_2.b(composer, -1451264534, MaterialSections(viewModel, state)), composer, 1572864, 63)
    n0_2.g(composer)
  }
}
