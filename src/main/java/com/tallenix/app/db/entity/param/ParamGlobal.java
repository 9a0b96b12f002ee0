/*
 * Wraps the ParamAuth settings as the global parameter object.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.IParamGlobal;

public class ParamGlobal implements IParamGlobal {
	private ParamAuth auth;
	
	public ParamGlobal(ParamAuth auth) {
		super();
		this.auth = auth;
	}

	/**
	 * Leaves auth null until setAuth is called, so getAuth may return null.
	 */
	public ParamGlobal() {
		super();
	}

	@Override
	public ParamAuth getAuth() {
		return auth;
	}

	public void setAuth(ParamAuth auth) {
		this.auth = auth;
	}

}
