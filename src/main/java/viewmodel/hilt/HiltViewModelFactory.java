/*
 * ViewModelProvider.Factory that routes each request by class name. Names in the Hilt key set are
 * built by an inner saved-state factory that creates a new ViewModelComponent for each ViewModel.
 * All other classes go to the delegate factory. Each new component gets the request's
 * SavedStateHandle and its own ClearableViewModelState. That state's onCleared() is tied to the
 * ViewModel's close, so objects in the component can tell when the ViewModel is cleared.
 */
package viewmodel.hilt;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;
import java.util.Set;

import androidx.annotation.Nullable;

public final class HiltViewModelFactory implements Factory {

  private final Set<String> keys;
  private final Factory delegateFactory;
  /**
   * Built with the no-argument constructor, so it takes the SavedStateHandle from the
   * CreationExtras of create(Class, CreationExtras).
   */
  private final AbstractSavedStateViewModelFactory hiltFactory;

  public HiltViewModelFactory(
      @NonNull Set<String> hiltViewModelKeys,
      @NonNull Factory delegateFactory,
      @NonNull dagger.hilt.android.internal.builders.ViewModelComponentBuilder viewModelComponentBuilder) {
    this.keys = hiltViewModelKeys;
    this.delegateFactory = delegateFactory;
    this.hiltFactory =
        new AbstractSavedStateViewModelFactory() {
          @NonNull
          @Override
          protected <T extends ViewModel> T create(
              @NonNull String key, @NonNull Class<T> modelClass, @NonNull SavedStateHandle handle) {
            // A new lifecycle object per ViewModel, so clearing one ViewModel never notifies
            // listeners registered by another.
            ClearableViewModelState viewModelState = new ClearableViewModelState();
            // The same builder is used for every call. Setting the handle and the lifecycle right
            // before build() ties them to this one component.
            Object hiltViewModelComponent =
                viewModelComponentBuilder.savedStateHandle(handle)
                    .viewModelLifecycle(viewModelState)
                    .build();
            // Looks up the provider by fully qualified class name, the same string the key-set
            // check in create() uses.
            javax.inject.Provider<ViewModel> provider =
                dagger.hilt.EntryPoints.get(
                    hiltViewModelComponent, ViewModelEntryPoint.class).viewModelProviders()
                    .get(modelClass.getName());
            // Reached when a class name passed the key-set check but has no entry in the
            // component's map, meaning the set and the map disagree.
            if (provider == null) {
              throw new IllegalStateException(
                  "Expected the @HiltViewModel-annotated class '"
                      + modelClass.getName()
                      + "' to be available in the multi-binding of "
                      + "@HiltViewModelMap but none was found.");
            }
            ViewModel viewModel = provider.get();
            // Registering onCleared as a Closeable makes the ViewModel's clear step run the
            // component's OnClearedListeners.
            viewModel.addCloseable(viewModelState::onCleared);
            // Unchecked cast: the map is keyed by modelClass.getName(), so the provider is taken
            // to produce an instance of modelClass.
            return (T) viewModel;
          }
        };
  }

  @dagger.hilt.EntryPoint
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
  interface ActivityComponentEntryPoint {
    @HiltViewModelMap.KeySet
    Set<String> getKeySet();
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder();
  }

  /**
   * Reads the key set and the component builder from the activity's component through
   * ActivityComponentEntryPoint.
   */
  public static Factory fromActivity(
      @NonNull Activity activity,
      @NonNull Factory delegateFactory) {
    ActivityComponentEntryPoint entryPoint =
        dagger.hilt.EntryPoints.get(activity, ActivityComponentEntryPoint.class);
    return new HiltViewModelFactory(entryPoint.getKeySet(),
        delegateFactory, entryPoint.getViewModelComponentBuilder());
  }

  /**
   * owner and defaultArgs are not used; the result is the same as fromActivity(activity,
   * delegateFactory).
   */
  public static Factory fromActivityWithDefaults(
      @NonNull Activity activity,
      @NonNull androidx.savedstate.SavedStateRegistryOwner owner,
      @Nullable Bundle defaultArgs,
      @NonNull Factory delegateFactory) {
    return HiltViewModelFactory.fromActivity(activity, delegateFactory);
  }

  @Override
  @NonNull
  public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
    // Membership is tested by binary class name. For example, a nested class Outer.Inner in
    // package pkg is matched as "pkg.Outer$Inner".
    if (keys.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass);
    }
    return delegateFactory.create(modelClass);
  }

  @Override
  @NonNull
  public <T extends ViewModel> T create(
      @NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
    if (keys.contains(modelClass.getName())) {
      return hiltFactory.create(modelClass, extras);
    }
    return delegateFactory.create(modelClass, extras);
  }

  @dagger.hilt.EntryPoint
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  public interface ViewModelEntryPoint {
    @viewmodel.hilt.HiltViewModelMap
    Map<String, javax.inject.Provider<ViewModel>> viewModelProviders();
  }

  @dagger.Module
  @dagger.hilt.InstallIn(dagger.hilt.android.components.ViewModelComponent.class)
  interface ViewModelMapModule {
    /**
     * Declares the map so it may be empty when no ViewModel is bound into it.
     */
    @dagger.multibindings.Multibinds
    @HiltViewModelMap
    Map<String, ViewModel> viewModels();
  }
}
