/*
 * Shows EmptyUploads on its own, passing it an empty trailing lambda.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.compose.runtime.Composable

@Composable
fun EmptyUploadsPreview() {
    EmptyUploads {}
}
