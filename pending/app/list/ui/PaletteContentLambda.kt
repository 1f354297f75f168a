/*
 * Draws the palette body as a column, using the padding value, view model and ListState fixed at
 * construction. The column setup runs first and n0_2.g closes it at the end, whichever branch
 * runs. state.materialType picks the layout: MaterialType.TWO gets one heading followed by all
 * colors, and any other value gets two headed sections for the primary and secondary palettes.
 * Each section's content is drawn only when its part of the state is non-null, so a missing
 * palette leaves its heading and gaps in place with nothing under them.
 */
package app.list.ui

import A.n0_2
import J4.Z2_2
import P.p0_2
import R.v0_2
import d0.A4_2
import d0.B4_2
import d0.z4_2
import j0.Q0_2
import j0.p1_2
import app.navigation2.MaterialType
import theme.AppColors

/**
 * All fields are vals, so showing a changed ListState needs a new instance.
 */
class PaletteContentLambda(
    val paddingValue: Long,
    val viewModel: MaterialTypeViewModel,
    val state: ListState,
) : Function2<j0.j_2, Int, Unit> {
    override fun invoke(composer: j0.j_2, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
        } else {
            val baseModifier = androidx.compose.ui.e_2.a_2.b
            val columnModifier = v0_2.m(androidx.compose.foundation.layout.g_2.c, v0_2.j(composer), false, 14)
            // Scrollable column holding the palette sections
            composer.w(-483455358)
            val measurePolicy = U.p_2.a(U.c_2.c, v0.a_2.a_3.m, composer)
            composer.w(-1323940314)
            val compositeKeyHash = composer.G()
            val localMap = composer.p()
            val constructor = Q0.f_2.a_2.b_5
            val skippableContent = O0.u_2.b(columnModifier)
            if (composer.j() !is j0.d_2) {
                p0_2.j()
                throw NullPointerException()
            }
            composer.D()
            // The node is built from constructor when composer.e() is true and reused through
            // composer.q() otherwise; the measure policy and local map are then written into it
            // either way.
            if (composer.e()) {
                composer.m(constructor)
            } else {
                composer.q()
            }
            p1_2.a(composer, measurePolicy, Q0.f_2.a_2.f_4)
            p1_2.a(composer, localMap, Q0.f_2.a_2.e_4)
            val setCompositeKeyHash = Q0.f_2.a_2.h
            // The key hash is written only when composer.e() is true or composer.x() differs from
            // the hash read above, so an unchanged hash is not written again.
            if (composer.e() || composer.x() != compositeKeyHash) {
                Ha.d_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            aa.l_2.b(0, skippableContent, Q0_2(composer), composer, 2058660585)
            // Only MaterialType.TWO takes the single-section layout; every other value falls to
            // the else branch.
            if (state.materialType == MaterialType.TWO) {
                composer.w(1654263046)
                Z2_2.b(androidx.compose.foundation.layout.f_2.f(baseModifier, 8f), composer)
                val headerModifier = A6.b_2.p(baseModifier, 32f)
                val headerColor = AppColors.headerText
                // The heading style is the h field of the A4_2 that composer.E returns for B4_2.b;
                // every heading does the same lookup.
                val headerStyle = (composer.E(B4_2.b) as A4_2).h
                // All three headings pass z4_2.b the same color, the same 32f padding, i1.h_2(1)
                // and the final 6, 0, 65016; only the text and the modifier instance differ.
                z4_2.b(
                    "Acme All Colors Defined",
                    headerModifier,
                    headerColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    i1.h_2(1),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    headerStyle,
                    composer,
                    6,
                    0,
                    65016
                )
                Z2_2.b(androidx.compose.foundation.layout.f_2.f(baseModifier, 4f), composer)
                val allColors = state.allColors
                // When state.allColors is null, AllColors is skipped and only the heading and its
                // gaps remain.
                if (allColors != null) {
                    MaterialTypeContent.AllColors(allColors, paddingValue, composer, 56)
                }
                // Matches the composer.w(1654263046) call that opened this branch, keeping the w
                // and J calls in the branch balanced.
                composer.J()
            } else {
                composer.w(1654263635)
                // Kept in locals because both sections reuse them: 8f before each heading, 32f
                // heading padding and 4f after it.
                val spacing = 8f
                Z2_2.b(androidx.compose.foundation.layout.f_2.f(baseModifier, spacing), composer)
                val horizontalPadding = 32f
                val primaryModifier = A6.b_2.p(baseModifier, horizontalPadding)
                val headerColor = AppColors.headerText
                val typographyLocal = B4_2.b
                val primaryStyle = (composer.E(typographyLocal) as A4_2).h
                z4_2.b(
                    "Acme Primary Palette",
                    primaryModifier,
                    headerColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    i1.h_2(1),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    primaryStyle,
                    composer,
                    6,
                    0,
                    65016
                )
                val smallSpacing = 4f
                Z2_2.b(androidx.compose.foundation.layout.f_2.f(baseModifier, smallSpacing), composer)
                // This inner w/J pair wraps only the primary palette call; the secondary call has
                // no pair of its own and falls under the branch's closing J.
                composer.w(1654264077)
                val primaryPalette = state.primaryPalette
                if (primaryPalette != null) {
                    // Unlike AllColors, this call also receives the view model, with flag 456
                    // instead of 56.
                    MaterialTypeContent.PrimaryPalette(viewModel, primaryPalette, paddingValue, composer, 456)
                }
                composer.J()
                Z2_2.b(androidx.compose.foundation.layout.f_2.f(baseModifier, spacing), composer)
                val secondaryModifier = A6.b_2.p(baseModifier, horizontalPadding)
                val secondaryStyle = (composer.E(typographyLocal) as A4_2).h
                z4_2.b(
                    "Acme Secondary Palette",
                    secondaryModifier,
                    headerColor,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    i1.h_2(1),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    secondaryStyle,
                    composer,
                    6,
                    0,
                    65016
                )
                Z2_2.b(androidx.compose.foundation.layout.f_2.f(baseModifier, smallSpacing), composer)
                val secondaryPalette = state.secondaryPalette
                if (secondaryPalette != null) {
                    MaterialTypeContent.SecondaryPalette(viewModel, secondaryPalette, paddingValue, composer, 456)
                }
                // Matches composer.w(1654263635), which opened the else branch.
                composer.J()
            }
            // Ends the column set up above, after either branch.
            n0_2.g(composer)
        }
    }
}
