package com.talreria.novavpn.base;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.talreria.novavpn.utils.StringUtils;
import com.talreria.novavpn.utils.SystemMessageUtils;

/**
 * Shows failures as a red message over the hosting screen.
 */
public class BaseFragment extends MvpAppCompatFragment {

    public void fail(Throwable throwable) {
        fail(StringUtils.formatError(getActivity(), throwable));
    }

    public void fail(String message) {
        SystemMessageUtils.badNews(getActivity(), message);
    }
}
