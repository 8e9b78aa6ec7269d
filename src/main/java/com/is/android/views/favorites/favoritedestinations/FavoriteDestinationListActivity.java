/*
 * Hosts the favorites list screen: it sets up the toolbar and title, then places a new
 * FavoriteDestinationListFragment into the favorite container.
 */
package com.is.android.views.favorites.favoritedestinations;

import android.os.Bundle;
import android.view.MenuItem;

import com.is.android.R;
import com.is.android.tools.Tools;
import com.is.android.views.base.BaseActivity;

/**
 * Activity used to view the list of favorites
 */
public class FavoriteDestinationListActivity extends BaseActivity {

    private FavoriteDestinationListFragment favoriteDestinationListFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favorite_view_activity);
        Tools.configureToolbar(this, R.id.toolbar);
        setTitle(getResources().getString(R.string.favorite));
        favoriteDestinationListFragment = FavoriteDestinationListFragment.newInstance();
        // replace leaves just this fragment in the container. A new fragment is created on every
        // onCreate, whether or not there is saved state.
        getSupportFragmentManager().beginTransaction().replace(R.id.favorite, favoriteDestinationListFragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
