/*
 * Groups a licence, a client, an enabled flag and a quantity, with no behaviour.
 */
package app.license;

import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;

public final class LicenseSyncRequest {
    public TblLicenseInfo licenseInfo;
    public TblClient client;
    public Boolean enabled;
    public Integer quantity;
}
