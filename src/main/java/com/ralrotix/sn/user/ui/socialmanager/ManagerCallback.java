package com.ralrotix.sn.user.ui.socialmanager;

import com.ixdara.baselibrary.moudle.Result;
import com.ixdara.baselibrary.util.Logger;

import e.u;

/**
 * Hands the bind result for AlipayAuthTask to its presenter.
 */
class ManagerCallback implements e.d_2<Result> {
    final AlipayAuthTask owner;

    ManagerCallback(AlipayAuthTask authTask) {
        this.owner = authTask;
    }

    @Override
    public void onResponse(e.b_2<Result> call, u<Result> response) {
        // Any other value is dropped silently, so neither the presenter nor the log hears of it.
        if (response.a() == 200) {
            Result result = response.b();
            this.owner.presenter.handleBindResult(result, 1);
        }
    }

    @Override
    public void onFailure(e.b_2<Result> call, Throwable t) {
        // Failures are only logged, and the presenter is never told.
        Logger.logError(t.getMessage());
    }
}
