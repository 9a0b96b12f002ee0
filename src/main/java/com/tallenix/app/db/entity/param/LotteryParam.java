/*
 * Groups the lottery settings into five objects: numbering, sales, closing, fees and print. The
 * getters return the stored objects themselves, so any change made through their setters is seen
 * by every holder of this LotteryParam.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.ILotteryParam;

public class LotteryParam implements ILotteryParam {
	private LotteryPrmNumbering numbering;
	private LotteryPrmSales sales;
	private LotteryPrmClosing closing;
	private LotteryPrmFees fees;
	private LotteryPrmPrint print;
	 
	@Override
	public LotteryPrmClosing getClosing() {
		return closing;
	}

	@Override
	public LotteryPrmFees getFees() {
		return fees;
	}

	@Override
	public LotteryPrmNumbering getNumbering() {
		return numbering;
	}

	@Override
	public LotteryPrmPrint getPrint() {
		return print;
	}

	@Override
	public LotteryPrmSales getSales() {
		return sales;
	}
	
	
	/**
	 * Takes all five parts at once; nothing here checks them, so a null part stays null and its
	 * getter returns null.
	 */
	public LotteryParam(LotteryPrmNumbering numbering, LotteryPrmSales sales, LotteryPrmClosing closing, LotteryPrmFees fees,
															LotteryPrmPrint print) {
		super();
		this.numbering = numbering;
		this.sales = sales;
		this.closing = closing;
		this.fees = fees;
		this.print = print;
	}
	
	/**
	 * These setter names do not match the getters, so property tools that pair getX with setX
	 * treat closing, fees, numbering, print and sales as read-only.
	 */
	public void setLotteryPrmClosingEntity(LotteryPrmClosing closing) {
		this.closing = closing;
	}

	public void setLotteryPrmFeesEntity(LotteryPrmFees fees) {
		this.fees = fees;
	}
	
	public void setLotteryPrmNumberingEntity(LotteryPrmNumbering numbering) {
		this.numbering = numbering;
	}
	
	public void setLotteryPrmPrintEntity(LotteryPrmPrint print) {
		this.print = print;
	}
	
	public void setLotteryPrmSalesEntity(LotteryPrmSales sales) {
		this.sales = sales;
	}
}
