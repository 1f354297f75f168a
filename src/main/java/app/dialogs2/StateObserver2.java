/*
 * Mirrors StateObserver but writes the observed mode and status into the seventh and eighth
 * arguments of Builder.copy, passing 0 in the fifth and sixth.
 */
package app.dialogs2;

import aa.m_2;

import androidx.lifecycle.Observer;

import app.modecontrol.ModeControl;

public final class StateObserver2
  implements Observer<ModeControl.State>
{
  public final ViewStateHolder host;

  public StateObserver2(ViewStateHolder paramViewStateHolder)
  {
    host = paramViewStateHolder;
  }

  @Override
  public final void onChanged(ModeControl.State paramState)
  {
    ViewStateHolder localViewStateHolder = host;
    m_2.f(localViewStateHolder, "this$0");
    m_2.f(paramState, "state");
    // Each update starts from getState at the moment of the change, so updates from both observers
    // build on each other in the order they arrive.
    localViewStateHolder.setState(ViewStateHolder.Builder.copy(localViewStateHolder.getState(), null, false, null, null, 0, 0, paramState.mode, paramState.status, null, null, 831));
  }
}
