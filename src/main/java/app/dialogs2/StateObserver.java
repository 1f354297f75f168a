/*
 * Copies each observed ModeControl.State into the host's view state by putting its mode and status
 * into the fifth and sixth arguments of Builder.copy.
 */
package app.dialogs2;

import aa.m_2;

import androidx.lifecycle.Observer;

import app.modecontrol.ModeControl;

public final class StateObserver
  implements Observer<ModeControl.State>
{
  public final ViewStateHolder host;

  public StateObserver(ViewStateHolder paramViewStateHolder)
  {
    host = paramViewStateHolder;
  }

  @Override
  public final void onChanged(ModeControl.State paramState)
  {
    ViewStateHolder localViewStateHolder = host;
    m_2.f(localViewStateHolder, "this$0");
    m_2.f(paramState, "state");
    // The other arguments, including the trailing 975, are fixed here; StateObserver2 fills the
    // seventh and eighth slots instead.
    localViewStateHolder.setState(ViewStateHolder.Builder.copy(localViewStateHolder.getState(), null, false, null, null, paramState.mode, paramState.status, 0, 0, null, null, 975));
  }
}
