/*
 * Feeds Uploads two sample Upload entries and an empty callback, giving a fixed list to render.
 */
package com.ralvalia.mymilwaukee.itemdetail.uploads

import androidx.compose.runtime.Composable
import java.util.Date
import model.Upload

@Composable
fun UploadsListPreview() {
    // Both entries have identical field values; only the Date() arguments vary, since each is
    // taken when the list is built.
    Uploads(
        listOf(
            Upload(
                94328L,
                "https://files.example/58-14-2857d2.pdf",
                "Operator's Manual",
                1,
                6635192,
                Date(),
                Date(),
                false
            ),
            Upload(
                94328L,
                "https://files.example/58-14-2857d2.pdf",
                "Operator's Manual",
                1,
                6635192,
                Date(),
                Date(),
                false
            ),
        ),
        {}
    )
}
