/*
 * Holds the views of a layout made of a ConstraintLayout root, an EmptyStateView and a
 * RecyclerView, exactly as passed to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import onekey.base.ui.view.EmptyStateView;

public final class EmptyStateListBinding
  implements androidx.viewbinding.ViewBinding
{
  public final EmptyStateView emptyStateView;
  public final RecyclerView recyclerView;
  /**
   * Returned by getRoot, so callers that attach this binding get this layout as the view to show.
   */
  public final ConstraintLayout rootLayout;

  public EmptyStateListBinding(ConstraintLayout paramConstraintLayout, EmptyStateView paramEmptyStateView, RecyclerView paramRecyclerView)
  {
    rootLayout = paramConstraintLayout;
    emptyStateView = paramEmptyStateView;
    recyclerView = paramRecyclerView;
  }

  @Override
  public final View getRoot()
  {
    return rootLayout;
  }
}
