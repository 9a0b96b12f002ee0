/*
 * Holds print settings for two kinds of ticket. The client ticket has a print flag, a per-row
 * count, and header, info and footer text. The barrel ticket has enabled and print flags, flags to
 * add the client's name and phone, an integer before-print setting and info text. One more flag
 * controls printing a symbol. Getters come from ILotteryPrmPrint, and setters exist only on the
 * class. Values are stored as given, with no check that one flag agrees with another.
 */
package com.tallenix.app.db.entity.param;

import com.tallenix.app.db.entity.theinterface.param.ILotteryPrmPrint;

public class LotteryPrmPrint implements ILotteryPrmPrint {
	/**
	 * Client ticket settings come first: whether to print it, how many appear per row, and its
	 * three text blocks.
	 */
	private Boolean bolPrintClientTicket;
	private Integer intNbrByRowClientTicket;
	private String strClientTicketHeader;
	private String strClientTicketInfo;
	private String strClientTicketFooter;
	/**
	 * Barrel ticket settings follow; its name and phone flags sit beside the name and phone
	 * prompts in LotteryPrmSales, but nothing here ties the two together.
	 */
	private Boolean bolBarrelTicketEnabled;
	private Boolean bolPrintBarrelTicket;
	private Boolean bolAddClientNameBarrelTicket;
	private Boolean bolAddClientPhoneBarrelTicket;
	/**
	 * An Integer whose unit is not given here; like the other wrappers, it may be null.
	 */
	private Integer intBeforePrintBarrelTicket;
	private String strBarrelTicketInfo;
	/**
	 * Not grouped with either ticket, and it is the last constructor argument.
	 */
	private Boolean bolPrintSymbol;
	
	/**
	 * Each getter returns its field directly, so a Boolean that was never set comes back null and
	 * throws if a caller unboxes it in a test.
	 */
	@Override
	public Boolean getBolAddClientNameBarrelTicket() {
		return bolAddClientNameBarrelTicket;
	}
	@Override
	public Boolean getBolAddClientPhoneBarrelTicket() {
		return bolAddClientPhoneBarrelTicket;
	}
	@Override
	public Boolean getBolBarrelTicketEnabled() {
		return bolBarrelTicketEnabled;
	}
	@Override
	public Boolean getBolPrintBarrelTicket() {
		return bolPrintBarrelTicket;
	}
	@Override
	public Boolean getBolPrintClientTicket() {
		return bolPrintClientTicket;
	}
	@Override
	public Boolean getBolPrintSymbol() {
		return bolPrintSymbol;
	}
	@Override
	public Integer getIntBeforePrintBarrelTicket() {
		return intBeforePrintBarrelTicket;
	}
	@Override
	public Integer getIntNbrByRowClientTicket() {
		return intNbrByRowClientTicket;
	}
	@Override
	public String getStrBarrelTicketInfo() {
		return strBarrelTicketInfo;
	}
	@Override
	public String getStrClientTicketFooter() {
		return strClientTicketFooter;
	}
	@Override
	public String getStrClientTicketHeader() {
		return strClientTicketHeader;
	}
	@Override
	public String getStrClientTicketInfo() {
		return strClientTicketInfo;
	}

	
	/**
	 * The twelve parameters follow field order exactly, and many share a type, so swapping two
	 * Booleans or two Strings still compiles and stores the wrong setting.
	 */
	public LotteryPrmPrint(Boolean bolPrintClientTicket, Integer intNbrByRowClientTicket, String strClientTicketHeader,
			String strClientTicketInfo, String strClientTicketFooter, Boolean bolBarrelTicketEnabled,
			Boolean bolPrintBarrelTicket, Boolean bolAddClientNameBarrelTicket, Boolean bolAddClientPhoneBarrelTicket,
			Integer intBeforePrintBarrelTicket, String strBarrelTicketInfo, Boolean bolPrintSymbol) {
		super();
		this.bolPrintClientTicket = bolPrintClientTicket;
		this.intNbrByRowClientTicket = intNbrByRowClientTicket;
		this.strClientTicketHeader = strClientTicketHeader;
		this.strClientTicketInfo = strClientTicketInfo;
		this.strClientTicketFooter = strClientTicketFooter;
		this.bolBarrelTicketEnabled = bolBarrelTicketEnabled;
		this.bolPrintBarrelTicket = bolPrintBarrelTicket;
		this.bolAddClientNameBarrelTicket = bolAddClientNameBarrelTicket;
		this.bolAddClientPhoneBarrelTicket = bolAddClientPhoneBarrelTicket;
		this.intBeforePrintBarrelTicket = intBeforePrintBarrelTicket;
		this.strBarrelTicketInfo = strBarrelTicketInfo;
		this.bolPrintSymbol = bolPrintSymbol;
	}
	/**
	 * Setters change one setting after construction, for example turning the barrel ticket off
	 * without rebuilding the whole object.
	 */
	public void setBolAddClientNameBarrelTicket(Boolean bolAddClientNameBarrelTicket) {
		this.bolAddClientNameBarrelTicket = bolAddClientNameBarrelTicket;
	}
	public void setBolAddClientPhoneBarrelTicket(Boolean bolAddClientPhoneBarrelTicket) {
		this.bolAddClientPhoneBarrelTicket = bolAddClientPhoneBarrelTicket;
	}
	public void setBolBarrelTicketEnabled(Boolean bolBarrelTicketEnabled) {
		this.bolBarrelTicketEnabled = bolBarrelTicketEnabled;
	}
	public void setBolPrintBarrelTicket(Boolean bolPrintBarrelTicket) {
		this.bolPrintBarrelTicket = bolPrintBarrelTicket;
	}
	public void setBolPrintClientTicket(Boolean bolPrintClientTicket) {
		this.bolPrintClientTicket = bolPrintClientTicket;
	}
	public void setBolPrintSymbol(Boolean bolPrintSymbol) {
		this.bolPrintSymbol = bolPrintSymbol;
	}
	public void setIntBeforePrintBarrelTicket(Integer intBeforePrintBarrelTicket) {
		this.intBeforePrintBarrelTicket = intBeforePrintBarrelTicket;
	}
	public void setIntNbrByRowClientTicket(Integer intNbrByRowClientTicket) {
		this.intNbrByRowClientTicket = intNbrByRowClientTicket;
	}
	public void setStrBarrelTicketInfo(String strBarrelTicketInfo) {
		this.strBarrelTicketInfo = strBarrelTicketInfo;
	}
	public void setStrClientTicketFooter(String strClientTicketFooter) {
		this.strClientTicketFooter = strClientTicketFooter;
	}
	public void setStrClientTicketHeader(String strClientTicketHeader) {
		this.strClientTicketHeader = strClientTicketHeader;
	}
	public void setStrClientTicketInfo(String strClientTicketInfo) {
		this.strClientTicketInfo = strClientTicketInfo;
	}
	
}
