/*
 * Composable that lays out the typography sample lists in a vertically scrolling column, each
 * preceded by spacing and a section heading. The view state's materialType decides what is added.
 * Only for MaterialType.THREE do the Displays heading and the whole Labels section appear. The
 * display, headline, title and body label lists are shown for every type. Each TypographyList gets
 * one list from the state and an action object. That object, when invoked, asks the view model to
 * show an explanatory dialog.
 */
package app.typography

import J4.Z2_2
import P.p0_2
import R.v0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.material.Typography
import d0.B4_2
import d0.h
import d0.z4_2
import j0.Q0_2
import j0.p1_2
import app.navigation2.MaterialType
import theme.AppColors

class MaterialSections(val viewModel: MaterialTypographyViewModel, val state: MaterialTypographyViewState):Function2<Composer, Int, Unit> {

  override operator fun invoke(composer: Composer, changed: Int) {
    // Skips recomposition when the masked changed flags equal 2 and the composer allows skipping.
    if ((changed and 0xb) == 2 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    val modifier = Modifier
    val scrollModifier = v0_2.m(androidx.compose.foundation.layout.g_2.c, v0_2.j(composer), false, 14)

    // Scrollable column layout node
    composer.startReplaceableGroup(-483455358)
    val measurePolicy = U.p_2.a(U.c_2.c, v0.a_2.a_3.m, composer)
    composer.startReplaceableGroup(-1323940314)
    val compoundKeyHash = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val constructor = Q0.f_2.a_2.b_5
    val materializer = O0.u_2.b(scrollModifier)
    if (composer.applier !is j0.d_2) {
      p0_2.j()
      throw NullPointerException()
    }
    // A node is created only on first insertion; later recompositions reuse it.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    p1_2.a(composer, measurePolicy, Q0.f_2.a_2.f_4)
    p1_2.a(composer, localMap, Q0.f_2.a_2.e_4)
    val setCompositeKeyHash = Q0.f_2.a_2.h
    // Rewrites the compound key hash only when inserting or when the remembered value no longer
    // matches.
    if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
      Ha.d_2.f(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
    }
    aa.l_2.b(0, materializer, Q0_2(composer), composer, 2058660585)

    // The conditional heading sits in its own replaceable group, so switching material type adds
    // or removes only these slots and leaves the rest of the column undisturbed.
    composer.startReplaceableGroup(-765563972)
    if (state.materialType == MaterialType.THREE) {
      Z2_2.b(androidx.compose.foundation.layout.f_2.f(modifier, 16f), composer)
      // Heading in the section title colour, styled with the h style of the Typography consumed
      // from the composition local B4_2.b.
      z4_2.b("Displays", A6.b_2.p(modifier, 32f), AppColors.sectionTitle, 0L, null, null, null, 0L, null, i1.h_2(1), 0L, 0, false, 0, 0, null,
        (composer.consume(B4_2.b) as Typography).h, composer, 6, 0, 65016)
      Z2_2.b(androidx.compose.foundation.layout.f_2.f(modifier, 4f), composer)
    }
    composer.endReplaceableGroup()
    // Emitted outside the conditional group, so the display list appears for every material type;
    // only its heading depends on THREE.
    TypographyList(8, composer, state.displayStyleMaterialTypographyList, HeadlinesMessageAction(viewModel))

    Z2_2.b(androidx.compose.foundation.layout.f_2.f(modifier, 4f), composer)
    z4_2.b("Headlines", A6.b_2.p(modifier, 32f), AppColors.sectionTitle, 0L, null, null, null, 0L, null, i1.h_2(1), 0L, 0, false, 0, 0, null,
      (composer.consume(B4_2.b) as Typography).h, composer, 6, 0, 65016)
    TypographyList(8, composer, state.headlineStyleMaterialTypographyList, TitlesMessageAction(viewModel))

    Z2_2.b(androidx.compose.foundation.layout.f_2.f(modifier, 4f), composer)
    z4_2.b("Titles", A6.b_2.p(modifier, 32f), AppColors.sectionTitle, 0L, null, null, null, 0L, null, i1.h_2(1), 0L, 0, false, 0, 0, null,
      (composer.consume(B4_2.b) as Typography).h, composer, 6, 0, 65016)
    TypographyList(8, composer, state.titleStyleMaterialTypographyList, LabelsMessageAction(viewModel))

    // Own replaceable group for the Labels section, so toggling it does not shift the slots of the
    // Labels Body section after it.
    composer.startReplaceableGroup(-765562479)
    if (state.materialType == MaterialType.THREE) {
      Z2_2.b(androidx.compose.foundation.layout.f_2.f(modifier, 4f), composer)
      z4_2.b("Labels", A6.b_2.p(modifier, 32f), AppColors.sectionTitle, 0L, null, null, null, 0L, null, i1.h_2(1), 0L, 0, false, 0, 0, null,
        (composer.consume(B4_2.b) as Typography).h, composer, 6, 0, 65016)
      TypographyList(8, composer, state.labelStyleMaterialTypographyList, ErrorMessageAction(viewModel))
    }
    composer.endReplaceableGroup()

    Z2_2.b(androidx.compose.foundation.layout.f_2.f(modifier, 4f), composer)
    z4_2.b("Labels Body", A6.b_2.p(modifier, 32f), AppColors.sectionTitle, 0L, null, null, null, 0L, null, i1.h_2(1), 0L, 0, false, 0, 0, null,
      (composer.consume(B4_2.b) as Typography).h, composer, 6, 0, 65016)
    TypographyList(8, composer, state.bodyLabelStyleMaterialTypographyList, LabelsBodyMessageAction(viewModel))

    // The closing calls pair in reverse with the groups and node opened before the content;
    // dropping or reordering any of them unbalances the composer's slot structure.
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
  }
}
