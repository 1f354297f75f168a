/*
 * Feeds user drags of this slider into the options view model as moreOptionsProgress, and tells
 * the view model when the drag ends.
 */
package app.bindings

import android.widget.SeekBar

class OffsetSeekListener(
    private val holder: CutScreenBindings
): SeekBar.OnSeekBarChangeListener {

    @Override
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Changes made in code are ignored, and an unchanged value skips the state copy, so a
        // state written back to the slider does not cause another update.
        if (fromUser) {
            if (progress != holder.viewModel.state.moreOptionsProgress) {
                val viewModel = holder.viewModel
                viewModel.updateState(viewModel.state.copy(moreOptionsProgress = progress))
            }
        }
    }

    @Override
    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    @Override
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The nullable seek bar is cast to non-null, so a null argument throws.
        holder.viewModel::onSeekBarTouchEnd.invoke(seekBar as SeekBar)
    }
}
