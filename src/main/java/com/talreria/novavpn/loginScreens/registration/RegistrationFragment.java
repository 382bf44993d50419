/*
 * Reads email, password and its repeat, checks them locally, and passes only a valid pair to
 * RegistrationPresenter. The presenter answers through the BaseLoginView calls: isShowProgress
 * swaps spinner and form, and success pops this screen. Views are bound in onCreateView, so the
 * click handlers and view calls rely on it having run.
 */
package com.talreria.novavpn.loginScreens.registration;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BaseFragment;
import com.talreria.novavpn.loginScreens.BaseLoginView;
import com.talreria.novavpn.utils.StringUtils;

/**
 * Registration screen; a made account returns to sign in.
 */
public class RegistrationFragment extends BaseFragment implements BaseLoginView {

    @InjectPresenter
    RegistrationPresenter presenter;

    @BindView(R.id.reg_progress) View progressView;
    @BindView(R.id.reg_form) ViewGroup registrationFormView;
    @BindView(R.id.reg_email) EditText emailField;
    @BindView(R.id.reg_password) EditText passwordField;
    @BindView(R.id.reg_confirm_password) EditText confirmPasswordField;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_registration, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.reg_button)
    public void registration() {
        String email = emailField.getText().toString();
        String password = passwordField.getText().toString();
        String confirmPassword = confirmPasswordField.getText().toString();

        // Empty fields are checked before the match, so an empty password with an empty repeat
        // reports the empty-field message, not a mismatch. Example: "abc" and "abd" pass the first
        // check and fail the second.
        if (StringUtils.isEmptyStrings(email, password, confirmPassword)) {
            fail(getString(R.string.empty_field));
        } else if (!password.equals(confirmPassword)) {
            fail(getString(R.string.not_equal_passwords));
        } else {
            // Only the email and the first password go to the presenter; the repeat serves just
            // for the check above.
            presenter.registration(email, password);
        }
    }

    @OnClick(R.id.register_login_text)
    public void back() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void isShowProgress(boolean isShow) {
        // Spinner and form are always set opposite, so exactly one of them is visible.
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        registrationFormView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void success() {
        back();
    }
}
