/*
 * Renders GraySurfacePreview under a custom SectionStyle supplied through LocalSectionStyle.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.components.ColorPalette
import design.LocalSectionStyle
import design.SectionStyle

@Composable
fun StyledTextPreview() {
    val styledSection = SectionStyle(16, 0, ColorPalette.paletteColor11, true)

    // Only composables called inside this block read styledSection from LocalSectionStyle; outside
    // it the local keeps its previous value.
    CompositionLocalProvider(LocalSectionStyle provides styledSection) {
        GraySurfacePreview()
    }
}
