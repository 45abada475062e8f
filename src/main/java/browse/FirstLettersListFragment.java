/*
 * Browse screen that lists catalog entries for the first-letters string passed in its arguments
 * and shows that string as the title. resetScreen asks mCoreController.loadSongsCatalog for the
 * entries. The callbacks fill a TitledItemAdapter or show the empty or error state, but only while
 * the fragment is resumed. Tapping a row opens a SongScreen for that row's title. The filter is
 * disabled, so the base sort button stays hidden.
 */
package browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import app.actions.ActionHelper;
import app.common.ErrorMessage;
import app.container.TitledItem;
import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import kotlin.Unit;
import listing.TitledItemAdapter;
import net.bravatec.livephish.R;
import navigation2.DefaultRouter;
import app.nav.screens.CatalogScreens;

@AndroidEntryPoint
public class FirstLettersListFragment extends HiltBrowseFragment {
    public static final String TAG = "j";
    public static final String FIRST_LETTERS_KEY = "FIRST_LETTERS_KEY";
    private BaseAdapter adapter;

    /**
     * Bundle.getString gives null if arguments exist but lack the key; "" is returned only when
     * there are no arguments.
     */
    private String getFirstLetters() {
        if (getArguments() != null)
            return getArguments().getString(FIRST_LETTERS_KEY);
        return "";
    }

    /**
     * Returns null to satisfy the router lambda's Unit type. adapter is set in showResults, so
     * rows exist to tap only after results arrive.
     */
    private Unit openArtistScreen(int position, DefaultRouter router) {
        final String itemTitle = ((TitledItem) adapter.getItem(position)).getTitle();
        router.navigateTo(new CatalogScreens.SongScreen(itemTitle));
        return null;
    }

    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        ActionHelper.withRouter(this, (router)->{
            return openArtistScreen(position, router);
        });
    }

    /**
     * Drops results that arrive while not resumed, so a late callback never touches views of a
     * paused or stopped screen.
     */
    private void showResults(final ArrayList songContainers) {
        if (!isResumed())
            return;

        hideSpinner();

        // Null and empty results are treated alike.
        if (songContainers == null || songContainers.isEmpty()) {
            showEmptyView();
        } else {
            hideEmptyView();
            adapter = new TitledItemAdapter(getActivity(), songContainers);
            listView.setVisibility(View.VISIBLE);
            listView.setAdapter(adapter);
        }
    }

    private void showError(ErrorMessage errorMessage) {
        if (!isResumed())
            return;

        hideSpinner();

        handleError(errorMessage);
    }

    public static FirstLettersListFragment newInstance(final String firstLetters) {
        final FirstLettersListFragment f = new FirstLettersListFragment();

        final Bundle args = new Bundle();
        args.putString(FIRST_LETTERS_KEY, firstLetters);
        f.setArguments(args);

        return f;
    }

    public boolean isBrowseScreen() {
        return true;
    }

    @Override
    protected void resetScreen() {
        super.resetScreen();
        // Passes the activity, this fragment and the letters, with success and error callbacks
        // that go to showResults and showError.
        mCoreController.loadSongsCatalog(
                FirstLettersListFragment.this.getActivity()
                , this
                , getFirstLetters()
                , results -> showResults(results)
                , errorMessage -> showError(errorMessage)
        );
    }

    @Override
    protected void hideErrorView() {
        super.hideErrorView();
        // The list becomes visible again only when showResults gets a non-empty result.
        listView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the view exists, so this only stores the flag; the base onViewCreated then
        // hides the sort button.
        setFilterEnabled(false);
        return inflater.inflate(R.layout.browse_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Set after super.onViewCreated, so the base wiring saw a null listView; with the filter
        // disabled, nothing is attached to it.
        listView = view.findViewById(R.id.list_view);
        listView.setOnItemClickListener((parent, view1, position, id)-> onItemClicked(parent, view1, position, id));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reapplied on every start; titleText comes from the base onViewCreated.
        titleText.setText(getFirstLetters());
    }
}
