/*
 * Holds the settings for a draw as nullable wrapper values: a draw type code, a starting amount,
 * an amount to win with its own type code, and two flags. Getters satisfy IDrawParam, but setters
 * exist only on the class, so code that holds just the interface can read the values without
 * changing them.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.IDrawParam;

public class DrawParam implements IDrawParam {
  /**
   * Every field is a wrapper type, so an unset value is null rather than zero or false, and a
   * caller that unboxes it must check for null first.
   */
  private Integer intDrawType;
  private Double dblStartingAmount;
  private Double dblAmountToWin;
  private Integer intAmountToWinType;
  
  private Boolean bolAllowDrawingInProgress;
  private Boolean bolNeverDrawWinTicket;
  
  /**
   * Leaves every field null; callers fill it through the setters.
   */
  public DrawParam() {
  	super();
  }
  
  /**
   * Copies each setting into its matching field as given, with no range or null checks.
   */
  public DrawParam(Integer intDrawType, Double dblStartingAmount, Double dblAmountToWin, Integer intAmountToWinType,
      				 Boolean bolAllowDrawingInProgress, Boolean bolNeverDrawWinTicket, Boolean bolExtra) {
    super();
    this.intDrawType = intDrawType;
    this.dblStartingAmount = dblStartingAmount;
    this.dblAmountToWin = dblAmountToWin;
    this.intAmountToWinType = intAmountToWinType;
    this.bolAllowDrawingInProgress = bolAllowDrawingInProgress;
    this.bolNeverDrawWinTicket = bolNeverDrawWinTicket;
  }
  
	@Override
  public Boolean getBolAllowDrawingInProgress() {
  	return bolAllowDrawingInProgress;
  }
	@Override
  public Boolean getBolNeverDrawWinTicket() {
  	return bolNeverDrawWinTicket;
  }
	@Override
  public Double getDblAmountToWin() {
  	return dblAmountToWin;
  }
	@Override
  public Double getDblStartingAmount() {
  	return dblStartingAmount;
  }
	@Override
  public Integer getIntAmountToWinType() {
  	return intAmountToWinType;
  }
	@Override
  public Integer getIntDrawType() {
  	return intDrawType;
  }

  /**
   * Setters replace one value at a time after construction, for example changing the amount to win
   * without rebuilding the object.
   */
  public void setBolAllowDrawingInProgress(Boolean bolAllowDrawingInProgress) {
  	this.bolAllowDrawingInProgress = bolAllowDrawingInProgress;
  }

  public void setBolNeverDrawWinTicket(Boolean bolNeverDrawWinTicket) {
  	this.bolNeverDrawWinTicket = bolNeverDrawWinTicket;
  }

  public void setDblAmountToWin(Double dblAmountToWin) {
  	this.dblAmountToWin = dblAmountToWin;
  }

  public void setDblStartingAmount(Double dblStartingAmount) {
  	this.dblStartingAmount = dblStartingAmount;
  }

  public void setIntAmountToWinType(Integer intAmountToWinType) {
  	this.intAmountToWinType = intAmountToWinType;
  }

  public void setIntDrawType(Integer intDrawType) {
  	this.intDrawType = intDrawType;
  }
  
}
