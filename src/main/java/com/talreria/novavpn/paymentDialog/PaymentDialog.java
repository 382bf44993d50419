package com.talreria.novavpn.paymentDialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreria.novavpn.R;
import com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenActivity;

/**
 * Asks how the user wants to pay for a product and routes the choice onward. The product id
 * travels in the fragment arguments and is copied into a field in onCreateView, so the click
 * handlers can only run after the view exists. Card payment hands over to the name dialog, while
 * the other option opens the payment screen directly without names.
 */
public class PaymentDialog extends DialogFragment {

    private static final String BUNDLE_PRODUCT_ID = "BUNDLE_PRODUCT_ID";
    private static final String TAG = PaymentDialog.class.getSimpleName() + "_TAG";

    private String productId;

    private static PaymentDialog newInstance(String productId) {
        PaymentDialog paymentDialog = new PaymentDialog();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PRODUCT_ID, productId);
        paymentDialog.setArguments(bundle);

        return paymentDialog;
    }

    public static void showDialog(FragmentManager fragmentManager, String productId) {

        // An instance already registered under the tag is reused and keeps its original product
        // id.
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = newInstance(productId);
        }

        // Skipping show() for an added dialog prevents a second copy on repeated taps.
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, TAG);

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_choose_payment_method, container, false);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            productId = bundle.getString(BUNDLE_PRODUCT_ID, "");
        }

        return rootView;
    }

    @OnClick(R.id.credit_card)
    void onCreditCardClick() {
        // The name dialog goes on the activity's fragment manager, not a child one, so the
        // dismiss() below does not remove it along with this dialog.
        NameInputDialog.showDialog(getActivity().getSupportFragmentManager(), productId);
        dismiss();
    }

    @OnClick(R.id.other)
    void onOtherClick() {
        // This overload carries no names, unlike the card path.
        PaymentScreenActivity.open(getActivity(), productId);
        dismiss();
    }


}
