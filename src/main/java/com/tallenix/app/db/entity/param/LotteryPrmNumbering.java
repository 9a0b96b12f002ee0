/*
 * Holds how tickets are numbered: a start number and an end number, a format string, and a flag
 * for random numbering. Values are only stored and returned.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.ILotteryPrmNumbering;

public class LotteryPrmNumbering implements ILotteryPrmNumbering {
	/**
	 * Nothing here keeps the start at or below the end, and either one may be null.
	 */
	private Integer intStartNumber;
	private Integer intEndNumber;
	private String strFormatNumber;
	private Boolean bolRandomNumber;
	
	/**
	 * Takes the four values as given; the format string is stored without being checked.
	 */
	public LotteryPrmNumbering(Integer intStartNumber, Integer intEndNumber, String strFormatNumber, Boolean bolRandomNumber) {
		super();
		this.intStartNumber = intStartNumber;
		this.intEndNumber = intEndNumber;
		this.strFormatNumber = strFormatNumber;
		this.bolRandomNumber = bolRandomNumber;
	}
	
	@Override
	public Boolean getBolRandomNumber() {
		return bolRandomNumber;
	}
	@Override
	public Integer getIntEndNumber() {
		return intEndNumber;
	}
	@Override
	public Integer getIntStartNumber() {
		return intStartNumber;
	}
	@Override
	public String getStrFormatNumber() {
		return strFormatNumber;
	}

	public void setBolRandomNumber(Boolean bolRandomNumber) {
		this.bolRandomNumber = bolRandomNumber;
	}

	public void setIntEndNumber(Integer intEndNumber) {
		this.intEndNumber = intEndNumber;
	}

	public void setIntStartNumber(Integer intStartNumber) {
		this.intStartNumber = intStartNumber;
	}

	public void setStrFormatNumber(String strFormatNumber) {
		this.strFormatNumber = strFormatNumber;
	}
	
}
