/*
 * Holds two sales flags: whether to ask for the client's name and whether to ask for the client's
 * phone.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.ILotteryPrmSales;

public class LotteryPrmSales implements ILotteryPrmSales {
	private Boolean bolAskForClientName;
	private Boolean bolAskForClientPhone;
	
	/**
	 * Both flags are wrappers and may be null, so a caller must test for null before unboxing.
	 */
	public LotteryPrmSales(Boolean bolAskForClientName, Boolean bolAskForClientPhone) {
		super();
		this.bolAskForClientName = bolAskForClientName;
		this.bolAskForClientPhone = bolAskForClientPhone;
	}
	
	@Override
	public Boolean getBolAskForClientName() {
		return bolAskForClientName;
	}
	
	@Override
	public Boolean getBolAskForClientPhone() {
		return bolAskForClientPhone;
	}

	/**
	 * Each setter replaces one flag and leaves the other unchanged.
	 */
	public void setBolAskForClientName(Boolean bolAskForClientName) {
		this.bolAskForClientName = bolAskForClientName;
	}

	public void setBolAskForClientPhone(Boolean bolAskForClientPhone) {
		this.bolAskForClientPhone = bolAskForClientPhone;
	}
	
}
