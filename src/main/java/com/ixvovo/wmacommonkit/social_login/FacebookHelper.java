/*
 * Wraps the Facebook SDK login flow for one Activity. The constructor creates a CallbackManager
 * and registers a login callback on the shared LoginManager. login() starts a read-permission
 * login, and the host Activity must pass its onActivityResult calls to this helper so the SDK can
 * deliver the result to that callback. On success the listener first gets the token string; then
 * an asynchronous Graph "me" request runs with the configured fields, and its JSON becomes a
 * FacebookUser for onUserProfile. Permissions and fields are read when login() and the profile
 * request run, so set them before logging in.
 */
package com.ixvovo.wmacommonkit.social_login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collection;

import org.json.JSONObject;

public class FacebookHelper {
    private Activity activity;
    private CallbackManager callbackManager;
    private Collection<String> permissions;
    private FacebookLoginListener listener;
    /**
     * Comma-separated Graph field list sent as the "fields" parameter. parseUser also reads keys
     * such as first_name and picture, which stay empty strings unless setFields asks for them.
     */
    private String fields = "id, name, email";

    public FacebookHelper(Activity activity, FacebookLoginListener listener){
        this.activity = activity;
        this.listener = listener;

        callbackManager = CallbackManager.Factory.create();
        permissions = Arrays.asList("public_profile", "email");

        // Results reach this callback only through this instance's callbackManager, which is fed
        // by onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d("facebook callback", "success");
                // The token is reported before the profile request starts, so onLoginSuccess comes
                // before any onUserProfile for the same login.
                listener.onLoginSuccess(loginResult.getAccessToken().getToken());
                requestUserProfile(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                Log.d("facebook callback", "cancel");
                listener.onLoginFail("cancel");
            }

            @Override
            public void onError(FacebookException error) {
                // String.valueOf keeps Log.d from receiving a null message, but the listener gets
                // the raw getMessage() value, which can be null.
                Log.d("facebook callback", String.valueOf(error.getMessage()));
                listener.onLoginFail(error.getMessage());
            }
        });
    }

    public void login(){
        // Uses the current permissions collection, which defaults to public_profile and email.
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    public void logout(){
        LoginManager.getInstance().logOut();
        // The listener is told right after the SDK's login state is cleared, in the same call.
        listener.onLogOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Must be called from the host Activity's onActivityResult; without it none of the login
        // callbacks fire.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public FacebookHelper setPermissions(Collection<String> permissions) {
        this.permissions = permissions;
        return this;
    }

    public FacebookHelper setFields(String fields) {
        this.fields = fields;
        return this;
    }

    private void requestUserProfile(AccessToken accessToken) {
        Log.d("facebook token", "requesting user profile");
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(final JSONObject object, GraphResponse response) {
                        onProfileResponse(object, response);
                    }
                });

        Bundle parameters = new Bundle();
        // fields is read when the request is built, so setFields only affects profile requests
        // started after it is called.
        parameters.putString("fields", fields);
        request.setParameters(parameters);
        request.executeAsync();
    }

    private void onProfileResponse(JSONObject object, GraphResponse response) {
        Log.d("user profile", String.valueOf(response.getRawResponse()));
        // When the Graph request fails the object is null: the raw response is only logged, and
        // the listener gets neither a profile nor a failure callback.
        if (object == null) {
            return;
        }
        listener.onUserProfile(parseUser(object));
    }

    private FacebookUser parseUser(JSONObject object){
        FacebookUser user = new FacebookUser();
        // optString returns an empty string for a missing key, so fields not requested through
        // setFields come back as "" rather than null.
        user.setId(object.optString("id"));
        user.setName(object.optString("name"));
        user.setEmail(object.optString("email"));
        user.setFirst_name(object.optString("first_name"));
        user.setLast_name(object.optString("last_name"));
        user.setMiddle_name(object.optString("middle_name"));
        user.setShort_name(object.optString("short_name"));
        user.setName_format(object.optString("name_format"));
        // A non-string value, such as a nested picture object, is stored as its JSON text.
        user.setPicture(object.optString("picture"));
        // Keeps the whole response so callers can read fields that are not copied above.
        user.setUser(object);
        return user;
    }
}
