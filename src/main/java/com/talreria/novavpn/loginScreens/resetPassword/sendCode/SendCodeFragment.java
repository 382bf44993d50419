/*
 * Screen where a user enters an email to request a password-reset code. A click on the reset
 * button checks the field for emptiness and hands the address to SendCodePresenter. The presenter
 * then drives this view through the BaseLoginView callbacks: isShowProgress swaps the form for a
 * spinner while the request runs, success opens ConfirmResetFragment, and failures reach fail.
 * Views are bound in onCreateView and released in onDestroyView.
 */
package com.talreria.novavpn.loginScreens.resetPassword.sendCode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BaseFragment;
import com.talreria.novavpn.loginScreens.BaseLoginView;
import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.loginScreens.resetPassword.confirm.ConfirmResetFragment;
import com.talreria.novavpn.utils.StringUtils;
import com.talreria.novavpn.utils.SystemMessageUtils;

public class SendCodeFragment extends BaseFragment implements BaseLoginView {

    @BindView(R.id.reset_email)
    EditText emailText;
    @BindView(R.id.reset_progress)
    View progressView;
    @BindView(R.id.reset_password_form)
    ViewGroup resetFormView;
    /**
     * Set in onCreateView; the bound views may be used only until onDestroyView calls unbind.
     */
    private Unbinder unbinder;

    @InjectPresenter
    SendCodePresenter presenter;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_send_code, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The back stack keeps this fragment but not its views; the bound fields let them go.
        unbinder.unbind();
    }

    @Override
    public void isShowProgress(boolean isShow) {
        // The form and the spinner are always set opposite, so exactly one of them is visible.
        progressView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        resetFormView.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * The cast requires the host activity to be MainLoginActivity, and any other host throws
     * ClassCastException.
     */
    @Override
    public void success() {
        ((MainLoginActivity) getActivity()).showFragment(new ConfirmResetFragment());
        SystemMessageUtils.goodNews(getActivity(), getString(R.string.letter_was_instruction));
    }

    @OnClick(R.id.reset_back)
    public void back() {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @OnClick(R.id.reset_password_button)
    public void reset() {
        String email = emailText.getText().toString();
        // An empty entry shows an error locally and never reaches the presenter; any other content
        // is sent without further checks.
        if (StringUtils.isEmptyStrings(email)) {
            fail(getString(R.string.empty_field));
        } else {
            presenter.reset(email);
        }
    }

}
