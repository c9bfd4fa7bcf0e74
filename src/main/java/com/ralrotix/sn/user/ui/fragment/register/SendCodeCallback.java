package com.ralrotix.sn.user.ui.fragment.register;

import android.util.Log;

import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Response;

/**
 * Handles the reply to the SMS code request.
 */
class SendCodeCallback implements retrofit2.Callback<Result> {
    final RegisterPresenterImpl register;

    SendCodeCallback(RegisterPresenterImpl register) {
        this.register = register;
    }

    @Override
    public void onResponse(retrofit2.Call<Result> call, Response<Result> response) {
        // The presenter was released (onDenied): it has no view or handler left to update.
        if (register.view == null) return;
        // Every reply first re-enables the get-code button; a success then disables it again for
        // the countdown.
        register.view.resetCodeButton();
        // Only status 200 is read as a Result body. Other statuses have their error body parsed
        // into a Result to show its error text; a body that cannot be read or parsed shows
        // nothing.
        if (response.code() == 200) {
            Result result = response.body();
            if (result.getMessage().equals("SUCCESS")) {
                register.view.setCodeButtonEnabled(false);
                register.view.setCodeButtonText("60\u79D2\u540E\u91CD\u65B0\u83B7\u53D6");
                // The count starts at 60 with the first tick one second later, so the button
                // returns after 60 ticks.
                register.countdownSeconds = 60;
                register.countdownHandler.sendEmptyMessageDelayed(100, 1000L);
            } else {
                register.view.showToast(result.getError());
            }
        } else {
            try {
                String data = response.errorBody().string();
                Result error = (new com.google.gson.Gson()).fromJson(data, Result.class);
                register.view.showToast(error.getError());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(retrofit2.Call<Result> call, Throwable t) {
        // A transport failure re-enables the button and only logs, with no toast.
        if (register.view != null) register.view.resetCodeButton();
        Log.e("RegisterPrenster", "onFailure: " + t.getMessage());
    }
}
