/*
 * Binds the views of the browse screen layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads build the view tree from the layout resource and hand
 * its root to bind. bind looks up every required child by id, binds the nested header through
 * TabHeaderBinding, and builds one instance holding all the references. The fields are final and
 * set once in the private constructor, so an instance always reflects the tree it was bound to.
 * bind fails fast with the id of the first child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.bravatec.livephish.R;
import net.bravatec.livephish.views.BrowseByTileView;
import net.bravatec.livephish.views.GeneralScreenStatusView;
import net.bravatec.livephish.views.NoResultsView;
import net.bravatec.livephish.views.SavedStateAwareMotionLayout;

public final class BrowseFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object that is stored in layoutMotion and returned by
   * getRoot.
   */
  @NonNull
  private final SavedStateAwareMotionLayout rootView;

  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final TextInputEditText edittextQuery;

  @NonNull
  public final TextInputLayout edittextSearch;

  @NonNull
  public final GeneralScreenStatusView generalStatusView;

  @NonNull
  public final LinearLayout groupBrowseBy;

  /**
   * Holds a binding for the included header rather than a view, so the header's own child views
   * are reached through it.
   */
  @NonNull
  public final TabHeaderBinding layoutHeader;

  /**
   * Not filled by a child lookup: bind assigns the root view itself, so this field and getRoot
   * return the same layout.
   */
  @NonNull
  public final SavedStateAwareMotionLayout layoutMotion;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textBrowseBy;

  @NonNull
  public final BrowseByTileView tileByAlbum;

  @NonNull
  public final BrowseByTileView tileByArtist;

  @NonNull
  public final BrowseByTileView tileBySong;

  @NonNull
  public final BrowseByTileView tileByTour;

  @NonNull
  public final BrowseByTileView tileByYear;

  @NonNull
  public final ProgressBar viewLoading;

  @NonNull
  public final NoResultsView viewNoResults;

  private BrowseFragmentBinding(@NonNull SavedStateAwareMotionLayout rootView,
      @NonNull AppCompatButton buttonCancel, @NonNull TextInputEditText edittextQuery,
      @NonNull TextInputLayout edittextSearch, @NonNull GeneralScreenStatusView generalStatusView,
      @NonNull LinearLayout groupBrowseBy, @NonNull TabHeaderBinding layoutHeader,
      @NonNull SavedStateAwareMotionLayout layoutMotion, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textBrowseBy, @NonNull BrowseByTileView tileByAlbum,
      @NonNull BrowseByTileView tileByArtist, @NonNull BrowseByTileView tileBySong,
      @NonNull BrowseByTileView tileByTour, @NonNull BrowseByTileView tileByYear,
      @NonNull ProgressBar viewLoading, @NonNull NoResultsView viewNoResults) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.edittextQuery = edittextQuery;
    this.edittextSearch = edittextSearch;
    this.generalStatusView = generalStatusView;
    this.groupBrowseBy = groupBrowseBy;
    this.layoutHeader = layoutHeader;
    this.layoutMotion = layoutMotion;
    this.recyclerView = recyclerView;
    this.textBrowseBy = textBrowseBy;
    this.tileByAlbum = tileByAlbum;
    this.tileByArtist = tileByArtist;
    this.tileBySong = tileBySong;
    this.tileByTour = tileByTour;
    this.tileByYear = tileByYear;
    this.viewLoading = viewLoading;
    this.viewNoResults = viewNoResults;
  }

  @Override
  @NonNull
  public SavedStateAwareMotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while still returning the inflated root rather than the parent, which is what bind needs;
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.browse_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root that is a SavedStateAwareMotionLayout and holds all the ids below, each of its
   * field's type, or a cast throws ClassCastException. Lookups run in a fixed order and stop at
   * the first miss.
   */
  @NonNull
  public static BrowseFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Example: if edittext_search is absent, the first two lookups succeed, id is left at
    // R.id.edittext_search when the block is exited, and none of the later lookups run.
    missingId: {
      id = R.id.button_cancel;
      AppCompatButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.edittext_query;
      TextInputEditText edittextQuery = ViewBindings.findChildViewById(rootView, id);
      if (edittextQuery == null) {
        break missingId;
      }

      id = R.id.edittext_search;
      TextInputLayout edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.generalStatusView;
      GeneralScreenStatusView generalStatusView = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusView == null) {
        break missingId;
      }

      id = R.id.group_browse_by;
      LinearLayout groupBrowseBy = ViewBindings.findChildViewById(rootView, id);
      if (groupBrowseBy == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // Looked up as a plain View because only its binding is kept, not the view.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from here, before the remaining children are
      // looked up.
      TabHeaderBinding binding_layoutHeader = TabHeaderBinding.bind(layoutHeader);

      // The child search does not match the root itself, so the root is cast instead of searched;
      // this step cannot miss and leaves id unchanged.
      SavedStateAwareMotionLayout layoutMotion = (SavedStateAwareMotionLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_browse_by;
      AppCompatTextView textBrowseBy = ViewBindings.findChildViewById(rootView, id);
      if (textBrowseBy == null) {
        break missingId;
      }

      id = R.id.tile_by_album;
      BrowseByTileView tileByAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tileByAlbum == null) {
        break missingId;
      }

      id = R.id.tile_by_artist;
      BrowseByTileView tileByArtist = ViewBindings.findChildViewById(rootView, id);
      if (tileByArtist == null) {
        break missingId;
      }

      id = R.id.tile_by_song;
      BrowseByTileView tileBySong = ViewBindings.findChildViewById(rootView, id);
      if (tileBySong == null) {
        break missingId;
      }

      id = R.id.tile_by_tour;
      BrowseByTileView tileByTour = ViewBindings.findChildViewById(rootView, id);
      if (tileByTour == null) {
        break missingId;
      }

      id = R.id.tile_by_year;
      BrowseByTileView tileByYear = ViewBindings.findChildViewById(rootView, id);
      if (tileByYear == null) {
        break missingId;
      }

      id = R.id.view_loading;
      ProgressBar viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      id = R.id.view_no_results;
      NoResultsView viewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (viewNoResults == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed twice, as rootView and as
      // layoutMotion.
      return new BrowseFragmentBinding((SavedStateAwareMotionLayout) rootView, buttonCancel,
          edittextQuery, edittextSearch, generalStatusView, groupBrowseBy, binding_layoutHeader,
          layoutMotion, recyclerView, textBrowseBy, tileByAlbum, tileByArtist, tileBySong,
          tileByTour, tileByYear, viewLoading, viewNoResults);
    }
    // Turns the last id tried into its full resource name, in package:id/entry form, for the
    // message.
    String name = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that handle it must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
