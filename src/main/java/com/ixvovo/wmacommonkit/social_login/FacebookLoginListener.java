/*
 * Callbacks through which FacebookHelper reports login, logout and profile results.
 */
package com.ixvovo.wmacommonkit.social_login;

public interface FacebookLoginListener {
    void onLoginSuccess(String token);
    void onLoginFail(String error);
    void onLogOut();
    void onUserProfile(FacebookUser user);
}
