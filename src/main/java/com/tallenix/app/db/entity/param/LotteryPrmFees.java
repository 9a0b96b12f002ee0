/*
 * Holds fee settings: an initial fee amount with its type code, and two rounding type codes, one
 * for the initial fee and one for the amount to win. Values come in through the constructor or the
 * setters and are read through ILotteryPrmFees.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.ILotteryPrmFees;

public class LotteryPrmFees implements ILotteryPrmFees {
	/**
	 * The fee is a Double, so sums built from it use binary floating point; the rounding codes are
	 * stored beside it for whoever does the rounding.
	 */
	private Double dblInitialFees;
	private Integer intInitialFeesType;
	private Integer intInitialFeesRoundedType;
	private Integer intAmountToWinRoundedType;
	
	/**
	 * Stores the four values as given with no defaults, so a null argument stays null.
	 */
	public LotteryPrmFees(Double dblInitialFees, Integer intInitialFeesType, Integer intInitialFeesRoundedType,
			Integer intAmountToWinRoundedType) {
		super();
		this.dblInitialFees = dblInitialFees;
		this.intInitialFeesType = intInitialFeesType;
		this.intInitialFeesRoundedType = intInitialFeesRoundedType;
		this.intAmountToWinRoundedType = intAmountToWinRoundedType;
	}
	
	@Override
	public Double getDblInitialFees() {
		return dblInitialFees;
	}
	@Override
	public Integer getIntAmountToWinRoundedType() {
		return intAmountToWinRoundedType;
	}
	@Override
	public Integer getIntInitialFeesRoundedType() {
		return intInitialFeesRoundedType;
	}
	@Override
	public Integer getIntInitialFeesType() {
		return intInitialFeesType;
	}

	public void setDblInitialFees(Double dblInitialFees) {
		this.dblInitialFees = dblInitialFees;
	}

	public void setIntAmountToWinRoundedType(Integer intAmountToWinRoundedType) {
		this.intAmountToWinRoundedType = intAmountToWinRoundedType;
	}

	public void setIntInitialFeesRoundedType(Integer intInitialFeesRoundedType) {
		this.intInitialFeesRoundedType = intInitialFeesRoundedType;
	}

	public void setIntInitialFeesType(Integer intInitialFeesType) {
		this.intInitialFeesType = intInitialFeesType;
	}
	
}
