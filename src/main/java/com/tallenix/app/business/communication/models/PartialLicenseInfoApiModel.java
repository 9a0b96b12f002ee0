/*
 * Carries a username with its last validation date, both public and possibly null.
 */
package com.tallenix.app.business.communication.models;

import java.util.Date;

public class PartialLicenseInfoApiModel {

    /** Validation Date */
    public Date dtLastValidationUtc;

    /** Username */
    public String strUsername;
}
