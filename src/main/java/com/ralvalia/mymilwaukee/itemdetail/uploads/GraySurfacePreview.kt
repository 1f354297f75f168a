/*
 * Wraps the sample uploads list from UploadsListPreview inside GraySurface.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.compose.runtime.Composable

@Composable
fun GraySurfacePreview() {
    GraySurface {
        UploadsListPreview()
    }
}
