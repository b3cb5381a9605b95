package com.evrolix.gamesdk.connect;

import com.evrolix.gamesdk.common.model.protocol.bean.LoginBean;

/**
 * Handed in by the host: receives the outcome of a login.
 */
public interface AwLoginListener {
    void loginSuccess(LoginBean loginBean);

    void loginFail();
}
