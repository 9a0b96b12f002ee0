/*
 * Carries a count paired with a license number; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.tallenix.app.business.communication.models;

import androidx.annotation.Keep;

/**
 * EleCountByLicenseNoApiModel - public fields.
 **/
@Keep
public class EleCountByLicenseNoApiModel {

    public String strLicenseNo;
    
    public int intCount;
    
}
