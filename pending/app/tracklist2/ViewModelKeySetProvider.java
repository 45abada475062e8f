package app.tracklist2;

import jr.e_2;
import jr.h_2;
import jr.r_2;
import jr.s_2;

@r_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@s_2
@e_2
public final class ViewModelKeySetProvider implements h_2<String> {
  private static final class SingletonHolder {
    /**
     * The holder postpones creation until getInstance() is first called. Class initialization
     * guarantees that exactly one instance is created.
     */
    private static final ViewModelKeySetProvider INSTANCE = new ViewModelKeySetProvider();
  }

  public static ViewModelKeySetProvider getInstance() {
    return SingletonHolder.INSTANCE;
  }

  @Override
  public String get() {
    return keySet();
  }

  public static String keySet() {
    return jr.p_2.f(TrackListViewModelHiltModule.TrackListViewModelKey.viewModelKey());
  }
}
