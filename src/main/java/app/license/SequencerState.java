package app.license;

import com.tallenix.app.db.entity.TblLicenseInfo;

/** Outcome of the license rename sequence and the license info it worked on. */
public final class SequencerState {
	/**
	 * Stays null until the sequence finishes. It is set to 0 on success and 1 on failure.
	 */
	public Integer status;
	public TblLicenseInfo licenseInfo;
}
