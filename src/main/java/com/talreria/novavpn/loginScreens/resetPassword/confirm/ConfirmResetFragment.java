/*
 * Reads the code and the new password, rejects the form if either is empty, and otherwise passes
 * both to ConfirmResetPresenter. The presenter's BaseLoginView calls swap the spinner against the
 * form and report the outcome, and success clears the whole back stack.
 */
package com.talreria.novavpn.loginScreens.resetPassword.confirm;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
 * Takes the mailed code and the new password; once they are accepted, sign in shows again.
 */
public class ConfirmResetFragment extends BaseFragment implements BaseLoginView {

    @InjectPresenter
    ConfirmResetPresenter presenter;

    @BindView(R.id.confirm_code) EditText codeField;
    @BindView(R.id.confirm_password) EditText passwordField;
    @BindView(R.id.confirm_progress) View progressView;
    @BindView(R.id.confirm_form) ViewGroup confirmFormView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_confirm_reset, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.confirm_button)
    public void confirm() {
        String code = codeField.getText().toString();
        String password = passwordField.getText().toString();
        // Only emptiness is checked here; with no repeat field, the password is sent exactly as
        // typed.
        if (StringUtils.isEmptyStrings(code, password)) {
            fail(getString(R.string.empty_field));
        } else {
            presenter.confirm(code, password);
        }
    }

    @Override
    public void isShowProgress(boolean isShow) {
        // One of spinner and form is visible at any time, never both.
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        confirmFormView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    @Override
    public void success() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, so the activity returns to
        // the state it had before any fragment was added, however many reset steps were pushed.
        getActivity().getSupportFragmentManager()
                .popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
}
