/*
 * Shows purchasable packages in a list that PlanPresenter fills through showPackages and the
 * progress calls. Tapping a package opens the payment dialog for its product id. Any RESULT_OK
 * that comes back to this activity is passed up with setResult before the activity closes.
 */
package com.talreria.novavpn.mainScreens.account.plans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.SessionManager;
import com.talreria.novavpn.data.Package;
import com.talreria.novavpn.mainScreens.ToolbarActivity;
import com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenActivity;
import com.talreria.novavpn.paymentDialog.PaymentDialog;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the packages; an offer opens the payment choice for its product. A completed payment
 * closes this screen with its result, so the opener can reload.
 */
public class PlanActivity extends ToolbarActivity implements PlanView {

    @InjectPresenter
    PlanPresenter presenter;

    @Inject
    SessionManager sessionManager;

    @BindView(R.id.plans_recycler)
    RecyclerView recycler;
    @BindView(R.id.plans_progress)
    ProgressBar progressBar;

    /**
     * One adapter for the activity's life; its click listener is set before it is attached to the
     * recycler.
     */
    private final OffersAdapter adapter = new OffersAdapter();

    public static void startActivity(Activity activity) {
        // Always opened for a result under PaymentScreenActivity's request code, so the opener
        // receives this screen's RESULT_OK.
        activity.startActivityForResult(new Intent(activity, PlanActivity.class), PaymentScreenActivity.REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        // Binding looks up views in the content just set, so these two lines cannot swap;
        // injection then fills sessionManager.
        ButterKnife.bind(this);
        ICSOpenVPNApplication.getAppComponent().inject(this);

        adapter.setClickListener(plan -> PaymentDialog.showDialog(getSupportFragmentManager(), plan.getProductId()));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked. Any RESULT_OK closes this screen with RESULT_OK, and
        // other results leave it open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void showPackages(List<Package> packageList) {
        adapter.setData(packageList);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }
}
