package app.license;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;

/**
 * Outcome of one license sync: status 0 on success, 1 on failure (null until the sync ends), with
 * the license info and client it returned.
 */
public final class LicenseResult {
    public Integer status;
    public TblLicenseInfo licenseInfo;
    public TblClient client;
}
