/*
 * Holds the rules for when sales close: a closure type code, plus one limit for each kind of
 * closure, namely tickets sold, a point in time, a duration in minutes and a sales amount. Nothing
 * here links the type code to the limit that applies.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.ILotteryPrmClosing;

import java.util.Date;

public class LotteryPrmClosing implements ILotteryPrmClosing {
	private Integer intClosureType;
	private Integer intNbTicketSoldClosure;
	/**
	 * The Date is stored and returned as the same mutable object, so a caller that changes it also
	 * changes this setting.
	 */
	private Date dtTimeClosure;
	private Integer intDurationMinClosure;
	private Double dblSalesClosure;
	
	@Override
	public Double getDblSalesClosure() {
		return dblSalesClosure;
	}
	@Override
	public Date getDtTimeClosure() {
		return dtTimeClosure;
	}
	@Override
	public Integer getIntClosureType() {
		return intClosureType;
	}
	@Override
	public Integer getIntDurationMinClosure() {
		return intDurationMinClosure;
	}
	@Override
	public Integer getIntNbTicketSoldClosure() {
		return intNbTicketSoldClosure;
	}
	
	/**
	 * Takes all five values at once, with no check that the limit matching the closure type is
	 * set.
	 */
	public LotteryPrmClosing(Integer intClosureType, Integer intNbTicketSoldClosure, Date dtTimeClosure,
			Integer intDurationMinClosure, Double dblSalesClosure) {
		super();
		this.intClosureType = intClosureType;
		this.intNbTicketSoldClosure = intNbTicketSoldClosure;
		this.dtTimeClosure = dtTimeClosure;
		this.intDurationMinClosure = intDurationMinClosure;
		this.dblSalesClosure = dblSalesClosure;
	}

	public void setDblSalesClosure(Double dblSalesClosure) {
		this.dblSalesClosure = dblSalesClosure;
	}
	public void setDtTimeClosure(Date dtTimeClosure) {
		this.dtTimeClosure = dtTimeClosure;
	}
	public void setIntClosureType(Integer intClosureType) {
		this.intClosureType = intClosureType;
	}
	public void setIntDurationMinClosure(Integer intDurationMinClosure) {
		this.intDurationMinClosure = intDurationMinClosure;
	}
	public void setIntNbTicketSoldClosure(Integer intNbTicketSoldClosure) {
		this.intNbTicketSoldClosure = intNbTicketSoldClosure;
	}

}
