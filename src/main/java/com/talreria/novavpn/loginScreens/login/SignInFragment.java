/*
 * Sign-in screen that collects email and password, hands them to SignInPresenter, and reacts to
 * its progress, success and failure callbacks. Success plays a Lottie animation and opens
 * HomeActivity when it ends, while the links swap in the reset-password or registration fragment
 * on the host activity.
 */
package com.talreria.novavpn.loginScreens.login;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BaseFragment;
import com.talreria.novavpn.loginScreens.BaseLoginView;
import com.talreria.novavpn.loginScreens.MainLoginActivity;
import com.talreria.novavpn.loginScreens.registration.RegistrationFragment;
import com.talreria.novavpn.loginScreens.resetPassword.sendCode.SendCodeFragment;
import com.talreria.novavpn.mainScreens.home.HomeActivity;
import com.talreria.novavpn.utils.StringUtils;

import io.reactivex.annotations.Nullable;

public class SignInFragment extends BaseFragment implements BaseLoginView {

    /**
     * Assigned by the presenter binder rather than in this class.
     */
    @InjectPresenter
    SignInPresenter presenter;

    @BindView(R.id.login_progress) View progressView;
    @BindView(R.id.login_form) ViewGroup loginFormView;
    @BindView(R.id.login_email) EditText emailField;
    @BindView(R.id.login_password) EditText passwordField;
    @BindView(R.id.animation_view) LottieAnimationView animationView;
    @BindView(R.id.forgot_pass_text) TextView forgotPassText;
    private Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Wraps the string in <u> tags so Html.fromHtml renders the forgot-password link
        // underlined.
        String htmlTags = "<u>" + getString(R.string.forgot_your_password) + "</u>";
        Spanned textSpan = Html.fromHtml(htmlTags);
        forgotPassText.setText(textSpan);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The back stack keeps this fragment but not its views; the bound fields let them go.
        unbinder.unbind();
    }

    @OnClick(R.id.login_sign_in_button)
    void attemptLogin() {
        String email = emailField.getText().toString();
        String pass = passwordField.getText().toString();

        // Empty input is rejected locally with an error message and no presenter call, so no
        // request is sent.
        if (StringUtils.isEmptyStrings(email, pass)) {
            fail(getString(R.string.empty_field));
        }else {
            presenter.logIn(email, pass);
        }
    }

    /**
     * Assumes the host activity is MainLoginActivity; any other host makes the cast throw
     * ClassCastException.
     */
    @OnClick(R.id.forgot_pass_text)
    void resetPassword(){
        ((MainLoginActivity) getActivity()).showFragment(new SendCodeFragment());
    }

    @Override
    public void isShowProgress(boolean isShow) {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout, so the form
        // does not shift.
        progressView.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void success() {
        presenter.setIsFirstVisit(true);
        // HomeActivity starts only when the animation ends, not when the success call arrives.
        animationView.playAnimation();
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                HomeActivity.startActivity(getActivity());
            }
        });
    }

    /**
     * Same host-activity assumption as resetPassword; shows the registration form.
     */
    @OnClick(R.id.login_register_text)
    public void registration(){
        ((MainLoginActivity) getActivity()).showFragment(new RegistrationFragment());
    }

}
