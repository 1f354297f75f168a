/*
 * Holds two composable lambdas for the notifications scaffold. titleLambda shows the
 * notifications_title string. bodyLambda emits one layout node, writes its measure policy,
 * composition locals and key hash, and then draws titleLambda through d0.x_2.c inside that node.
 * NotificationsScreen passes bodyLambda to its scaffold call.
 */
package notifications

import androidx.compose.runtime.Composer

object ScaffoldSingletons {
    // Title text
    @JvmField
    val titleLambda = r0.a_2(false, -568580933, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            d0.z4_2.b(
                x4.a_2.i(R.string.notifications_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
    })

    // Body: a full-size column holding the title
    @JvmField
    val bodyLambda = r0.a_2(false, -1044587639, { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.g_2.c
            composer.startReplaceableGroup(-483455358)
            val measurePolicy = U.p_2.a(U.c_2.c, v0.a_2.a_3.m, composer)
            composer.startReplaceableGroup(-1323940314)
            val compositeKeyHash = composer.compositeKeyHash
            val localMap = composer.currentCompositionLocalMap
            val factory = Q0.f_2.a_2.b_5
            val skippableUpdate = O0.u_2.b(modifier)
            // The node is built only on an applier of type j0.d_2, and any other applier makes the
            // lambda throw NullPointerException.
            if (composer.applier !is j0.d_2) {
                P.p0_2.j()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // While inserting, a new node is created from the factory; otherwise the existing node
            // is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // These setters run on every pass and must follow createNode or useNode, because they
            // write to the node that was just opened.
            j0.p1_2.a(composer, measurePolicy, Q0.f_2.a_2.f_4)
            j0.p1_2.a(composer, localMap, Q0.f_2.a_2.e_4)
            val setCompositeKeyHash = Q0.f_2.a_2.h
            // Store the key hash on the node when it is new or has changed
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Ha.d_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            aa.l_2.b(0, skippableUpdate, j0.Q0_2(composer), composer, 2058660585)
            // The title lambda is drawn as the content of d0.x_2.c, inside the node opened above.
            d0.x_2.c(titleLambda, null, null, null, 0L, 0L, 0.0f, composer, 6, 126)
            A.n0_2.g(composer)
        }
    })
}
