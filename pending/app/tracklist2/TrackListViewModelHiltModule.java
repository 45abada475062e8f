package app.tracklist2;

import androidx.lifecycle.ViewModel;

import cq.h_2;
import cq.i_2;

import eq.e_2;

import gq.f_2;

import lr.d_2;

import net.bravatec.livephish.ui.player.list.TrackListViewModel;

@uq.a_2(
    topLevelClass = TrackListViewModel.class
)
public final class TrackListViewModelHiltModule {
  /**
   * Only holds the nested classes and is never instantiated.
   */
  private TrackListViewModelHiltModule() {
  }

  @h_2
  @e_2(gq.b_2.class)
  public static final class TrackListViewModelKey {
    private TrackListViewModelKey() {
    }

    // Key under which the view model is registered with Hilt.
    @i_2
    @lr.e_2
    @mq.e_2.a_2
    public static String viewModelKey() {
      // Must stay identical to the key string on bindViewModel below, because both name the same
      // view model.
      return "net.bravatec.livephish.ui.player.list.TrackListViewModel";
    }
  }

  @h_2
  @e_2(f_2.class)
  public abstract static class TrackListViewModelBinds {
    private TrackListViewModelBinds() {
    }

    @cq.a_2
    @d_2
    @lr.h_2(
        "net.bravatec.livephish.ui.player.list.TrackListViewModel"
    )
    @mq.e_2
    public abstract ViewModel bindViewModel(TrackListViewModel viewmodel);
  }
}
