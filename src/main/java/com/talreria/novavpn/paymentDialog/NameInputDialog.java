/*
 * Lets the user enter a first and last name before paying by card, then opens the payment screen
 * with them and the product id. The product id arrives through the fragment arguments, set only by
 * the private factory that showDialog calls, and is read back into a field when the view is
 * created. The OK handler checks the two fields and only opens the payment screen once both pass.
 */
package com.talreria.novavpn.paymentDialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talreria.novavpn.R;
import com.talreria.novavpn.mainScreens.account.plans.payment.PaymentScreenActivity;

public class NameInputDialog extends DialogFragment {

    /**
     * The same tag is used to look up an existing instance and to show a new one, so both calls
     * must keep using it.
     */
    private static final String TAG = NameInputDialog.class.getSimpleName() + "_TAG";
    private static final String BUNDLE_PRODUCT_ID = "BUNDLE_PRODUCT_ID";

    private String productId;

    @BindView(R.id.first_name_editText)
    EditText firstNameEditText;

    @BindView(R.id.last_name_editText)
    EditText lastNameEditText;

    /**
     * Private, so callers go through showDialog; storing the id in arguments rather than a field
     * lets it survive the fragment being recreated.
     */
    private static NameInputDialog newInstance(String productId) {
        NameInputDialog nameInputDialog = new NameInputDialog();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_PRODUCT_ID, productId);
        nameInputDialog.setArguments(bundle);

        return nameInputDialog;
    }

    public static void showDialog(FragmentManager fragmentManager, String productId) {

        // If a dialog is already registered under the tag it is reused as is, so it keeps the
        // product id it was first given, not the one passed here.
        DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = newInstance(productId);
        }

        // Skips show() when the dialog is already added, so repeated calls never stack a second
        // copy.
        if (!dialog.isAdded()) {
            dialog.show(fragmentManager, TAG);

        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.dialog_name_input, container, false);
        ButterKnife.bind(this, rootView);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty string; with no arguments at all productId stays null.
            productId = bundle.getString(BUNDLE_PRODUCT_ID, "");
        }

        return rootView;
    }

    @OnClick(R.id.cancel)
    void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.ok)
    void onOkClicked() {

        String firstName = firstNameEditText.getText().toString();
        String lastName = lastNameEditText.getText().toString();

        // Checks run in order and the first failure shows its toast and returns, leaving the
        // dialog open for correction; an empty name is reported before any space problem.
        if (TextUtils.isEmpty(firstName)) {
            Toast.makeText(getContext(), R.string.first_name_is_required, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(lastName)) {
            Toast.makeText(getContext(), R.string.last_name_is_required, Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the plain space character is rejected, so "Ann Marie" fails here.
        if (firstName.contains(" ")) {
            Toast.makeText(getContext(), R.string.first_name_can_not_contain_spaces, Toast.LENGTH_SHORT).show();
            return;
        }

        if (lastName.contains(" ")) {
            Toast.makeText(getContext(), R.string.last_name_can_not_contain_spaces, Toast.LENGTH_SHORT).show();
            return;
        }

        PaymentScreenActivity.open(getActivity(), productId, firstName, lastName);
        dismiss();
    }


}
