/*
 * Holds a username and password, set once by the constructor; @Keep protects the class from code
 * shrinking.
 */
package com.tallenix.app.business.communication.models;

import androidx.annotation.Keep;

@Keep
public class LoginRequestApiModel {

    String username;

    String password;

    public LoginRequestApiModel(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
