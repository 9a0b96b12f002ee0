/*
 * Holds authentication settings: an auto-reconnect flag and a security code string.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.IParamAuth;

public class ParamAuth implements IParamAuth {
	/**
	 * This is a primitive boolean, unlike the other param fields, so it is never null and starts
	 * at the constructor's value.
	 */
	private boolean bolAutoReconnect;
	private String strSecurityCode;
	
	/**
	 * Turns auto-reconnect on and sets a fixed default code, which the setter can replace.
	 */
	public 	ParamAuth () {
		super();
		this.bolAutoReconnect = true;
		this.strSecurityCode = "123456";
	} 
	
	@Override
	public String getStrSecurityCode() {
		return strSecurityCode;
	}

	@Override
	public boolean isBolAutoReconnect() {
		return bolAutoReconnect;
	}
	
	public void setBolAutoReconnect(boolean bolAutoReconnect) {
		this.bolAutoReconnect = bolAutoReconnect;
	}

	public void setStrSecurityCode(String strSecurityCode) {
		this.strSecurityCode = strSecurityCode;
	}

}
