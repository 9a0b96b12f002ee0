/*
 * Holds a token string and its expiration date; @Keep shields the class from code shrinking.
 */
package com.tallenix.app.business.communication.models;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public class TokenApiModel {

    /**  token expiration */
    public Date expiration;


    /** token value  */
    public String token;

}
