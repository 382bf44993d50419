/*
 * Container activity. onCreate sets the layout and, only on a fresh start, places SignInFragment
 * in login_container; showFragment swaps in later screens. startActivity opens it as the only
 * activity in a new task.
 */
package com.talreria.novavpn.loginScreens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.talreria.novavpn.R;
import com.talreria.novavpn.base.BaseActivity;
import com.talreria.novavpn.loginScreens.login.SignInFragment;

/**
 * Hosts the sign-in, registration and password reset screens; each screen opened from another is
 * kept on the back stack.
 */
public class MainLoginActivity extends BaseActivity implements MainLoginView {

    @InjectPresenter
    MainLoginPresenter presenter;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MainLoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every other activity in the task, so back from
        // login leaves the app instead of returning to an earlier screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_login);
        // After recreation the fragment manager restores the shown fragment and back stack itself,
        // so adding SignInFragment again would replace the restored screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_container, new SignInFragment())
                    .commit();
        }
    }

    /**
     * replace with addToBackStack(null) lets back undo the swap and return to the previous screen.
     * The first SignInFragment is not on the back stack, so back from it closes the activity.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_container, fragment)
                .addToBackStack(null)
                .commit();
    }
}
