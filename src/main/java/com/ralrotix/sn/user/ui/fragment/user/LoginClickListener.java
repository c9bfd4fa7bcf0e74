package com.ralrotix.sn.user.ui.fragment.user;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final UserFragment fragment;

    LoginClickListener(UserFragment userFragment) {
        fragment = userFragment;
    }

    @Override
    public void onClick(View v) {
        // Text is read at click time and passed on without checks, so empty fields reach login as
        // empty strings.
        String username = fragment.binding.usernameInput.getText().toString();
        String password = fragment.binding.passwordInput.getText().toString();
        fragment.presenter.login(username, password);
    }
}
