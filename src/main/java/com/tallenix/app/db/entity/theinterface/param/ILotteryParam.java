/*
 * Groups a lottery's settings into closing, fees, numbering, print and sales sections.
 */
package com.tallenix.app.db.entity.theinterface.param;

public interface ILotteryParam {

    ILotteryPrmClosing getClosing();

ILotteryPrmFees getFees();

 ILotteryPrmNumbering getNumbering();

ILotteryPrmPrint getPrint();

ILotteryPrmSales getSales();

}
