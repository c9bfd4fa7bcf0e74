package com.ralrotix.sn.user.ui.fragment.forget;

import android.util.Log;

import com.google.gson.Gson;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GetCodeCallback implements Callback<Result> {

    final ForgetPresenterImpl presenter;

    GetCodeCallback(ForgetPresenterImpl presenter){
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        // The presenter was released (onDenied): it has no view or handler left to update.
        if (presenter.view == null) return;

        // Send is re-enabled before anything else so every answer restores it. On success it is
        // disabled again below for the countdown.
        presenter.view.enableSendButton();
        if(response.code() == 200){
            Result result = response.body();

            // Success requires the message "SUCCESS", not just status 200. Other messages show the
            // error field.
            if(result.getMessage().equals("SUCCESS")){
                //更改获取验证码按钮状态
                presenter.view.setSendButtonEnabled(false);
                presenter.view.setSendButtonText("60秒后重新获取");
                // The count must be set before the first tick is posted, because each tick
                // decrements it.
                presenter.countdown = 60;
                presenter.countdownHandler.sendEmptyMessageDelayed(100, 1000);
            }else{
                presenter.view.showToast(result.getError());
            }
        }else{
            try {
                // On a non-200 reply the text read here is parsed as a Result to show the server's
                // error. A body that cannot be read or parsed shows nothing.
                String string = response.errorBody().string();
                Gson gson = new Gson();
                Result res = gson.fromJson(string,Result.class);
                presenter.view.showToast(res.getError());
            } catch (Exception e) {
                e.printStackTrace();
            }



        }


    }

    @Override
    public void onFailure(Call<Result> call, Throwable t) {
        // A failed call only restores the button and logs; no toast is shown.
        if (presenter.view != null) presenter.view.enableSendButton();
        Log.e("ForgetPresenter", "onFailure: " + t.getMessage());
    }

}
