/*
 * Draws the item detail screen as a column whose modifier is the caller's modifier followed by the
 * theme background and spacing. Up to five optional sections are read from owner in a fixed order:
 * the main banner, the secondary banner, the table rows, the table loading indicator and the
 * no-data card. ItemDetailBody follows them and is called whenever the drawing branch runs. Banner
 * callbacks are small wrapper objects bound to owner or model, so they read their state only when
 * invoked.
 */
package app.devicedetail

import banner.Banner
import design.LocalTheme
import design.Table
import kotlin.jvm.internal.Lambda
import nodata.NoDataCard
import tabledata.TableLoading

/**
 * Column with the item detail banners, the table, its loading state, the
 * no-data card and the detail body.
 */
class ItemDetailContentLambda(
  @JvmField val modifier: androidx.compose.ui.e_2,
  @JvmField val owner: ItemDetailRewriteState,
  @JvmField val model: ItemActions,
  @JvmField val viewState: V.L_2,
  @JvmField val dirty: Int,
) : Lambda<Unit>(2), Function2<j0.j_2, Int, Unit> {

  override fun invoke(composer: j0.j_2, changed: Int) {
    // When changed masked with 0xb equals 2 and composer.i() returns true, only composer.F() runs
    // and none of the sections below are evaluated.
    if ((changed and 0xb) == 2 && composer.i()) {
      composer.F()
    } else {
      val companion = androidx.compose.ui.e_2.a_2.b
      val theme = LocalTheme
      // The theme background colour and spacing are read through composer.E(theme) and applied to
      // the companion modifier.
      val background = androidx.compose.foundation.layout.f_2.f(
        androidx.compose.foundation.c_2.b(companion, composer.E(theme).background, B0.C0_2.a),
        composer.E(theme).spacing,
      )
      // The caller's modifier comes first, with the themed background chain appended after it.
      val columnModifier = modifier.l(background)
      val alignment = v0.a_2.a_3.n
      val measurePolicy = Ha.d_2.b(composer.E(theme).spacing, composer, -483455358, alignment, composer)
      composer.w(-1323940314)
      val compositeKeyHash = composer.G()
      val localMap = composer.p()
      val constructor = Q0.f_2.a_2.b_5
      val skippableContent = O0.u_2.b(columnModifier)
      if (composer.j() !is j0.d_2) {
        P.p0_2.j()
      }
      composer.D()
      if (composer.e()) {
        composer.m(constructor)
      } else {
        composer.q()
      }
      j0.p1_2.a(composer, measurePolicy, Q0.f_2.a_2.f_4)
      j0.p1_2.a(composer, localMap, Q0.f_2.a_2.e_4)
      val setCompositeKeyHash = Q0.f_2.a_2.h
      if (composer.e() || composer.x() != compositeKeyHash) {
        Ha.d_2.f(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      aa.l_2.b(0, skippableContent, j0.Q0_2(composer), composer, 2058660585)

      /* main banner with its actions */
      composer.w(-1383000155)
      val state = owner
      val banner = state.banner
      // The main banner is drawn only while its visible flag is set, and its text comes from
      // model.bannerText().
      if (banner.visible) {
        val actions = model
        ItemDetailBanner(
          banner,
          actions.bannerText(),
          OwnerActionInvoker(state),
          OwnerDismissInvoker(state),
          ItemFirstActionRunner(actions),
          ItemSecondActionRunner(actions),
          composer,
          8,
          0,
        )
      }
      // Each section's composer.w call has a matching composer.J call whether or not that
      // section's condition held, so all five pairs run on every pass.
      composer.J()

      /* second banner */
      composer.w(-1382999673)
      val secondaryBanner = state.secondaryBanner
      if (secondaryBanner.visible) {
        Banner(secondaryBanner, composer, 8)
      }
      composer.J()

      /* table, only when it has rows */
      composer.w(-1382999557)
      val table = state.table
      if (table.rows.isNotEmpty()) {
        Table(null, false, 0.0f, null, r0.b_2.b(composer, 181856665, TableRowsContent(state)), composer, 24576, 15)
      }
      composer.J()

      /* table loading indicator */
      composer.w(-1382999401)
      // Loading is checked apart from the row count, so the indicator can appear alone over an
      // empty table or together with filled rows.
      if (table.loading) {
        TableLoading(composer, 0)
      }
      composer.J()

      /* no-data card */
      composer.w(-1382999301)
      // The card depends only on showNoData, not on whether the table has rows.
      if (state.showNoData) {
        NoDataCard(state.noData, composer, 8)
      }
      composer.J()

      val shifted = dirty shr 3
      // For example, dirty 0x1B0 shifts to 0x36; masking with 0x70 gives 0x30 and masking with
      // 0x380 gives 0, so with 8 added the flags passed are 0x38.
      ItemDetailBody(owner, model, viewState, 0, composer, (shifted and 0x70) or 8 or (shifted and 0x380), 8)
      A.n0_2.g(composer)
    }
  }
}
