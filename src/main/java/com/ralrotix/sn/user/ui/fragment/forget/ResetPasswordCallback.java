package com.ralrotix.sn.user.ui.fragment.forget;

import com.google.gson.Gson;
import com.ixdara.baselibrary.moudle.Result;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResetPasswordCallback implements Callback<Result> {

    final ForgetPresenterImpl presenter;

    ResetPasswordCallback(ForgetPresenterImpl presenter){
        this.presenter = presenter;

    }
    @Override
    public void onResponse(Call<Result> call, Response<Result> response) {
        // The presenter was released (onDenied): it has no view left to update.
        if (presenter.view == null) return;
        if(response.code() == 200){
            Result result = response.body();

            // Success requires the message "SUCCESS", not just status 200. Any other message shows
            // the error field.
            if(result.getMessage().equals("SUCCESS")){
                presenter.view.showToast("密码修改成功！");
                // Leaves the screen the same way the toolbar back button does.
                presenter.goToLogin();
            }else{
                presenter.view.showToast(result.getError());
            }
        }else{
            try {
                // A non-200 reply is handled as in GetCodeCallback: the server's error text is
                // shown. A body that cannot be read or parsed shows nothing.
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

    }
}
