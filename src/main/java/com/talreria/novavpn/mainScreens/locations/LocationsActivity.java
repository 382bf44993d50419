/*
 * Shows the list of countries with a search box and a progress bar, using an MVP presenter.
 * onCreate binds the views, sets up the list and adapter, and then asks the presenter for the
 * countries. The presenter delivers them through createAdapter and switches the progress state
 * through the view methods. Search text filters the adapter, and a tapped row passes its country
 * id to presenter.startServer.
 */
package com.talreria.novavpn.mainScreens.locations;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BaseActivity;
import com.talreria.novavpn.data.Countries;
import com.talreria.novavpn.mainScreens.custom.SectionCallbackImpl;
import com.talreria.novavpn.mainScreens.custom.SectionItemDecorator;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class LocationsActivity extends BaseActivity implements LocationsView {

    @BindView(R.id.countries_recycler_location)
    RecyclerView recycler;
    @BindDimen(R.dimen.recycler_section_header_height)
    int headerHeight;
    @BindDimen(R.dimen.padding)
    int padding;
    @BindView(R.id.location_progress_bar)
    ProgressBar locationProgressBar;

    @InjectPresenter
    LocationsPresenter presenter;

    private LocationsListAdapter adapter;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LocationsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so that its font settings apply to the views
        // this activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Binding must come before initRecycler, which uses recycler, headerHeight and padding.
        ButterKnife.bind(this);

        initRecycler();
        // Runs after initRecycler because createAdapter writes into the adapter created there.
        presenter.getCountries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Associate searchable configuration with the SearchView
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting and each single keystroke both run the prefix filter. An empty query
                // brings back the full list.
                adapter.getFilter().filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return true;
            }
        });
        return true;
    }

    @Override
    public void createAdapter(Countries countries) {
        // setItems appends, so calling this a second time shows the same rows twice.
        adapter.setItems(countries.getRows());
    }

    private void initRecycler() {
        adapter = new LocationsListAdapter();
        SectionItemDecorator sectionItemDecoration =
                new SectionItemDecorator(headerHeight, true, new SectionCallbackImpl(adapter));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // A bound method reference evaluates presenter now, so the presenter must already be
        // injected when initRecycler runs.
        adapter.setOnItemClickListener(presenter::startServer);

        LayoutMarginDecoration linearMargin = new LayoutMarginDecoration(padding);

        // Both decorations add offsets around the items: the margin from padding, and the section
        // header of height headerHeight.
        recycler.addItemDecoration(linearMargin);
        recycler.addItemDecoration(sectionItemDecoration);
        recycler.setAdapter(adapter);
    }

    @Override
    public void isShowProgress(boolean show) {
       // The bar and the list are swapped so that only one of them is visible at a time.
       if (show){
           recycler.setVisibility(View.GONE);
           locationProgressBar.setVisibility(View.VISIBLE);

       } else {
           locationProgressBar.setVisibility(View.GONE);
           recycler.setVisibility(View.VISIBLE);
       }
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void showProgress() {
        // Unlike isShowProgress, showProgress and hideProgress leave the list's visibility as it
        // is.
        locationProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        locationProgressBar.setVisibility(View.GONE);
    }

}
