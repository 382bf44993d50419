/*
 * Shows expandable server groups above an alphabetically sectioned country list, with a search
 * field that filters the countries. onCreate binds the views, builds the country list and search
 * pipeline, then asks the presenter to load countries and groups. The presenter answers through
 * the view methods: showCountriesRecycler fills the existing adapter, showGroupsRecycler builds a
 * new group adapter, and removeFavorite edits it. While the search field has focus the group list
 * is hidden. The search subscription lives in disposable until onDestroy.
 */
package com.talreria.novavpn.mainScreens.helpMeChoose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BaseActivity;
import com.talreria.novavpn.data.Countries;
import com.talreria.novavpn.data.NewServerGroup;
import com.talreria.novavpn.mainScreens.custom.SectionCallbackImpl;
import com.talreria.novavpn.mainScreens.custom.SectionItemDecorator;
import com.talreria.novavpn.mainScreens.locations.LocationsListAdapter;
import com.talreria.novavpn.utils.CommonUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.thekhaeng.recyclerviewmargin.LayoutMarginDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class HelpMeChooseActivity extends BaseActivity implements HelpMeChooseView {

    @InjectPresenter
    HelpMeChoosePresenter presenter;
    @BindView(R.id.server_group_recycler)
    RecyclerView recyclerViewGroups;

    @BindView(R.id.countries_recycler)
    RecyclerView recyclerViewCountries;
    @BindView(R.id.hmc_progress_groups)
    ProgressBar progressBarGroups;
    @BindDimen(R.dimen.recycler_section_header_height)
    int headerHeight;
    @BindDimen(R.dimen.padding)
    int padding;
    @BindView(R.id.et_search)
    EditText etSearch;

    private LocationsListAdapter adapter;
    private Disposable disposable;
    private NewServerGroupAdapter groupAdapter;

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, HelpMeChooseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_me_choose);
        // Must run before initRecyclerCountries and bindEtSearch, which use the bound views and
        // the headerHeight and padding dimensions.
        ButterKnife.bind(this);
        // Must come before the presenter calls below, because showCountriesRecycler writes into
        // the adapter created here.
        initRecyclerCountries();
        bindEtSearch();
        ActionBar bar = getSupportActionBar();
        if (bar != null) bar.setDisplayHomeAsUpEnabled(true);
        presenter.getCountries();
        presenter.getGroupServer();
    }

    @OnFocusChange(R.id.et_search)
    public void onFocusSearch(View v, boolean hasFocus){
        // Focusing search hides the groups to give the filtered countries room; losing focus hides
        // the keyboard and brings the groups back.
        if (hasFocus) {
            recyclerViewGroups.setVisibility(View.GONE);
        } else {
            CommonUtils.hidekeyboard(this, v);
            recyclerViewGroups.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCountriesRecycler(Countries countries) {
        adapter.setItems(countries.getRows());
    }

    @Override
    public void showGroupsRecycler(List<NewServerGroup> serverGroups) {
        // Each call builds a new adapter and replaces the old one, so removeFavorite always acts
        // on the latest group list.
        List<NewExpServerGroup> expServerGroups = presenter.createExpServerGroups(serverGroups);
        groupAdapter = new NewServerGroupAdapter(expServerGroups);
        recyclerViewGroups.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewGroups.setNestedScrollingEnabled(false);
        groupAdapter.setOnItemClickListener(new NewServerGroupAdapter.ClickListener() {
            @Override
            public void onItemClick(String hostName, String name, String ip, boolean isFavorite, String serverId, String cert, String groupId) {
                presenter.selectServer(hostName, name, ip, isFavorite, serverId, cert, groupId);
            }

            @Override
            public void onFavoriteDeleteClicked(int serverId) {
                presenter.removeFromFavorite(serverId);
            }
        });
        recyclerViewGroups.setAdapter(groupAdapter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to views inflated in this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void isShowProgressGroup(boolean progress) {
        // While groups load, the search field and both lists are hidden too, so the user cannot
        // search or pick from half-loaded data.
        if(progress) {
            etSearch.setVisibility(View.GONE);
            recyclerViewGroups.setVisibility(View.GONE);
            recyclerViewCountries.setVisibility(View.GONE);
            progressBarGroups.setVisibility(View.VISIBLE);
        } else {
            progressBarGroups.setVisibility(View.GONE);
            etSearch.setVisibility(View.VISIBLE);
            recyclerViewGroups.setVisibility(View.VISIBLE);
            recyclerViewCountries.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the search pipeline so a pending debounced filter does not run after the activity
        // is gone.
        if(disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    @Override
    public void goBack() {
        finish();
    }

    @Override
    public void removeFavorite(int id) {
        groupAdapter.remove(id);
    }

    @Override
    public void showProgress() {
        progressBarGroups.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBarGroups.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The first Up press only clears search focus, which through onFocusSearch restores the
        // groups; a second press leaves the screen. The superclass is consulted in both cases.
        if (item.getItemId() == android.R.id.home) {
            if(etSearch.isFocused()) etSearch.clearFocus();
            else super.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnEditorAction(R.id.et_search)
    public boolean action(){
        // Clearing focus triggers onFocusSearch with false, which hides the keyboard; returning
        // true consumes the editor action.
        etSearch.clearFocus();
        return true;
    }

    private void initRecyclerCountries(){

        adapter = new LocationsListAdapter();

        // The decorator and its callback read the same adapter, so headers follow the filtered
        // list.
        SectionItemDecorator sectionItemDecorator = new SectionItemDecorator(headerHeight , true, new SectionCallbackImpl(adapter));

        recyclerViewCountries.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewCountries.setNestedScrollingEnabled(false);
        // The method reference reads presenter now, so the presenter must already be injected when
        // this runs.
        adapter.setOnItemClickListener(presenter::startServer);
        LayoutMarginDecoration linearMarginDecoration = new LayoutMarginDecoration(padding);
        recyclerViewCountries.addItemDecoration(linearMarginDecoration);
        recyclerViewCountries.addItemDecoration(sectionItemDecorator);
        recyclerViewCountries.setAdapter(adapter);
    }

    /**
     * With a 300 ms debounce, quickly typing "ger" sends one filter call with "ger" instead of
     * three. debounce emits on RxJava's computation scheduler, hence the switch back to the main
     * thread before touching the adapter.
     */
    private void bindEtSearch(){
        // filter the countries as the user types, skipping the initial emission
        disposable = RxTextView.textChanges(etSearch)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> adapter.getFilter().filter(s));
    }
}
