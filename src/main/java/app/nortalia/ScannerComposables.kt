/*
 * Holds the composable pieces of the scanner screen as reusable lambdas: a title, an add icon, an
 * enter-or-scan prompt, a hint arrow and a center-barcode prompt. Every lambda reads its text
 * through stringResource, so it follows the current configuration. The three Text lambdas attach
 * their test tags through the semantics objects with mergeDescendants false.
 */
package app.nortalia

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import com.ralvalia.mymilwaukee.R as ScannerR

internal object ScannerComposables {
  val scanTitleLambda:
    @Composable
    () -> Unit =
    {
      Text(
        text = stringResource(id = ScannerR.string.tool_id_scanner_title),
        modifier = Modifier.semantics(mergeDescendants = false, properties = ScanTitleSemantics),
      )
    }

  /**
   * The content description gives screen readers a label for this icon.
   */
  val iconTextLambda:
    @Composable
    () -> Unit =
    {
      Icon(
        imageVector = e0.a_2.a(),
        contentDescription = stringResource(id = R.string.add_to_mpp_icon_description),
      )
    }

  val enterOrScanLambda:
    @Composable
    () -> Unit =
    {
      Text(
        text = stringResource(id = ScannerR.string.tool_id_scanner_enter_or_scan_text),
        modifier = Modifier.semantics(mergeDescendants = false, properties = EnterOrScanLabelSemantics),
      )
    }

  /**
   * A right-arrow icon with its own description string for accessibility.
   */
  val iconHintLambda:
    @Composable
    () -> Unit =
    {
      Icon(
        imageVector = Icons.Filled.KeyboardArrowRight,
        contentDescription = stringResource(id = R.string.hint_icon_description),
      )
    }

  val centerBarcodeLambda:
    @Composable
    () -> Unit =
    {
      Text(
        text = stringResource(id = ScannerR.string.tool_id_center_text),
        modifier = Modifier.semantics(mergeDescendants = false, properties = CenterBarcodeLabelSemantics),
      )
    }
}
