/*
 * Handles the server reply to a registration request. On a SUCCESS body it shows a toast and logs
 * in with the phone and password it was built with. Any other reply shows the server's error text
 * and keeps the submit button disabled.
 */
package com.ralrotix.sn.user.ui.fragment.register;

import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Response;

class RegisterCallback implements retrofit2.Callback<Result> {
    final RegisterPresenterImpl register;
    /**
     * Phone and password are kept only to log in once registration succeeds.
     */
    final String phone;
    final String password;

    RegisterCallback(RegisterPresenterImpl register, String phone, String password) {
        this.register = register;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onResponse(retrofit2.Call<Result> call, Response<Result> response) {
        // The presenter was released (onDenied): it has no view left to update.
        if (register.view == null) return;
        Result result = response.body();
        // Retrofit gives a null body for non-2xx replies, so the error is then parsed from the
        // error body; if that fails, only a stack trace is printed.
        if (result != null) {
            if (result.getMessage().equals("SUCCESS")) {
                register.view.showToast("注册成功！");
                register.loginAfterRegister(phone, password);
            } else {
                register.view.showToast(result.getError());
                register.view.disableSubmitButton();
            }
        } else {
            try {
                String errorJson = response.errorBody().string();
                Result entity = (new com.google.gson.Gson()).fromJson(errorJson, Result.class);
                register.view.showToast(entity.getError());
                register.view.disableSubmitButton();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Result> call, Throwable t) {
        // A network failure shows no message; the submit button only stays off.
        if (register.view != null) register.view.disableSubmitButton();
    }
}
