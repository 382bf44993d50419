/*
 * fail(Throwable) turns an error into text with StringUtils.formatError and passes it to
 * fail(String). A subclass that overrides the string form therefore changes how every failure is
 * shown.
 */
package com.talreria.novavpn.base;

import com.arellomobile.mvp.MvpAppCompatActivity;
import com.talreria.novavpn.utils.StringUtils;
import com.talreria.novavpn.utils.SystemMessageUtils;

/**
 * Shows failures as a red message over the screen.
 */
public class BaseActivity extends MvpAppCompatActivity {

    public void fail(Throwable throwable) {
        fail(StringUtils.formatError(this, throwable));
    }

    public void fail(String message) {
        SystemMessageUtils.badNews(this, message);
    }
}
