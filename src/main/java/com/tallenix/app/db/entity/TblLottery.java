/*
 * Holds one lottery record: identity, descriptive texts, lottery date, a LotteryParam bundle of
 * settings, and run state (status, elapsed time, last start, publication, owner, purge days). The
 * Context constructor builds a default lottery with a fresh UUID, default parameter groups and
 * localized print texts, then calls initInternalVars to set the run state to not started. The copy
 * and full constructors load the same fields from another ITblLottery or from explicit values. The
 * isLottery* checks map intStatus codes 0 to 4 to lifecycle states.
 */
package com.tallenix.app.db.entity;

import android.content.Context;

import com.tallenix.app.R;
import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.db.entity.param.LotteryPrmClosing;
import com.tallenix.app.db.entity.param.LotteryPrmFees;
import com.tallenix.app.db.entity.param.LotteryPrmNumbering;
import com.tallenix.app.db.entity.param.LotteryPrmPrint;
import com.tallenix.app.db.entity.param.LotteryPrmSales;
import com.tallenix.app.db.entity.theinterface.ITblLottery;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class TblLottery implements ITblLottery
{

    /**
     * Lottery table, stores all info about a lottery event.
     */
    //#################################################
    // Class constructors.
    //#################################################

    public TblLottery() {
        this.dtLastStart = null;
    }


    /**
     * Copies each field through the interface getters, creation date included, so the new object
     * keeps the source's strUuid and identity.
     */
    public TblLottery(ITblLottery objSource) {
        this.dtLastStart = null;
        this.strUuid = objSource.getStrUuid();
        this.strUuidEvent = objSource.getStrUuidEvent();
        this.strName = objSource.getStrName();
        this.strDesc = objSource.getStrDesc();
        this.strLocation = objSource.getStrLocation();
        this.strComment = objSource.getStrComment();
        this.dtLotteryDateUtc = objSource.getDtLotteryDateUtc();
        this.param = objSource.getParam();
        this.intStatus = objSource.getIntStatus();
        this.bolHasBeenAutoClosed = objSource.getBolHasBeenAutoClosed();
        this.intConsumedTimeMs = objSource.getIntConsumedTimeMs();
        this.dtLastStart = objSource.getDtLastStart();
        this.bolPublished = objSource.getBolPublished();
        this.intSymbolNo = objSource.getIntSymbolNo();
        this.strUsernameOwner = objSource.getStrUsernameOwner();
        this.intDaysLastSalesPurge = objSource.getIntDaysLastSalesPurge();
        this.dtCreationDateUtc = objSource.getDtCreationDateUtc();
    }

    public TblLottery(String strUuid, String strUuidEvent, String strName, String strDesc, String strLocation, String strComment,
                      Date dtLotteryDateUtc, LotteryParam param, Integer intStatus, Boolean bolHasBeenAutoClosed,
                      Integer intConsumedTimeMs, Date dtLastStart, Boolean bolPublished, Integer intSymbolNo,
                      String strUsernameOwner, Integer intDaysLastSalesPurge)
    {
        this.dtLastStart = null;
        // The creation time is the moment of construction; none of the parameters supplies it.
        this.initSystemFields(); //dt creation date utc (local).
        // A null strUuid marks a new record and gets a random UUID. A given UUID is kept, so an
        // existing row can be rebuilt with its identity.
        if (strUuid == null)
            this.strUuid = UUID.randomUUID().toString();
        else
            this.strUuid = strUuid;
        this.strUuidEvent = strUuidEvent;
        this.strName = strName;
        this.strDesc = strDesc;
        this.strLocation = strLocation;
        this.strComment = strComment;
        this.dtLotteryDateUtc = dtLotteryDateUtc;
        this.param = param;
        this.intStatus = intStatus;
        this.bolHasBeenAutoClosed = bolHasBeenAutoClosed;
        this.intConsumedTimeMs = intConsumedTimeMs;
        this.dtLastStart = dtLastStart;
        this.bolPublished = bolPublished;
        this.intSymbolNo = intSymbolNo;
        this.strUsernameOwner = strUsernameOwner;
        this.intDaysLastSalesPurge = intDaysLastSalesPurge;
        this.dtCreationDateUtc = dtCreationDateUtc;
    }

    /**
     * context may be null, in which case the four print texts become empty strings instead of
     * string resources.
     */
    public TblLottery(Context context)
    {
        //--> Create a default lottery object (Lottery is not started, now).
        this.dtLastStart = null;
        this.initSystemFields();
        this.strUuid = UUID.randomUUID().toString();
        this.strName = "";
        this.strLocation = "";
        this.strDesc = "";
        this.strComment = "";
        this.dtLotteryDateUtc = new Date();
        this.dtLastStart = null;
        //LotteryParam.
        LotteryPrmNumbering paramNumbering = new LotteryPrmNumbering(100000, 999999, "000000", true);
        LotteryPrmSales paramSales = new LotteryPrmSales(Boolean.FALSE, Boolean.FALSE);
        Date closingDate;
        // SimpleDateFormat reads this text in the default time zone. If parsing throws
        // ParseException, closingDate falls back to null.
        try {closingDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2000-01-01 22:00:00");} catch (ParseException e) {closingDate = null;}
        LotteryPrmClosing paramClosingHours = new LotteryPrmClosing(0, 1000, closingDate, 120, 5000.0);
        LotteryPrmFees paramFees = new LotteryPrmFees(0.0, 0, 0, 0);
        String strDefaultTitle1 = context != null ? context.getString(R.string.print_form_default_title1) : "";
        String strDefaultTitle2 = context != null ? context.getString(R.string.print_form_default_title2) : "";
        String strMsgVoucher1 = context != null ? context.getString(R.string.print_form_default_message1) : "";
        String strMsgVoucher2 = context != null ? context.getString(R.string.print_form_default_message2) : "";
        LotteryPrmPrint paramPrint = new LotteryPrmPrint(true, 2, strDefaultTitle1, strDefaultTitle2, strMsgVoucher1, false, false, false, false, 0, strMsgVoucher2, false);
        this.param = new LotteryParam(paramNumbering, paramSales, paramClosingHours, paramFees, paramPrint);

        //Internal variables init.
        this.initInternalVars();
    }

    /**
     * Resets the run state to that of a not-started lottery and leaves identity, texts, date and
     * param untouched, so it can also reset an existing record.
     */
    public void initInternalVars()
    {
        this.intStatus = 0;               //--> 0 = not started yet; 1-2-3-4 = in progress, paused, closed, archived.
        this.bolHasBeenAutoClosed = false;
        this.intConsumedTimeMs = 0;
        this.dtLastStart = null;
        this.bolPublished = false;
        this.intSymbolNo = 0;
        this.strUsernameOwner = "";
        this.intDaysLastSalesPurge = 8;
    }


    //#################################################
    // Class member variables.
    //#################################################

    private String strUuid;
    private String strUuidEvent;
    private String strName;
    private String strDesc;
    private String strLocation;
    private String strComment;
    private Date dtLotteryDateUtc;
    private LotteryParam param;
    private Integer intStatus; //--> 0=not started, 1=in progress, 2=paused, 3=closed, 4=archived.
    private Boolean bolHasBeenAutoClosed;
    private Integer intConsumedTimeMs;      //--> Elapsed lottery time in millisec.
    private Date dtLastStart;
    private Boolean bolPublished;
    private Integer intSymbolNo;
    private String strUsernameOwner;
    private Integer intDaysLastSalesPurge;
    private Date dtCreationDateUtc;


    //#################################################
    // Class methods.
    //#################################################

    private void initSystemFields() {
        // Called by the full and Context constructors. The no-argument constructor leaves the
        // creation date null, and the copy constructor takes it from its source.
        this.dtCreationDateUtc = new Date();
    }


    //#################################################
    // Class method (public interface implementation).
    //#################################################

    @Override
    public Boolean getBolHasBeenAutoClosed() {return this.bolHasBeenAutoClosed;}

    @Override
    public Boolean getBolPublished() {return this.bolPublished;}

    @Override
    public Date getDtCreationDateUtc() {return this.dtCreationDateUtc;}

    @Override
    public Date getDtLastStart() {return this.dtLastStart;}

    @Override
    public Date getDtLotteryDateUtc() {return this.dtLotteryDateUtc;}

    @Override
    public Integer getIntConsumedTimeMs() {return this.intConsumedTimeMs;}

    @Override
    public Integer getIntDaysLastSalesPurge() {return this.intDaysLastSalesPurge;}

    @Override
    public Integer getIntStatus() {return this.intStatus;}

    @Override
    public Integer getIntSymbolNo() {return this.intSymbolNo;}

    @Override
    public LotteryParam getParam() {return this.param;}

    @Override
    public String getStrComment() {return this.strComment;}

    @Override
    public String getStrDesc() {return this.strDesc;}

    @Override
    public String getStrLocation() {return this.strLocation;}

    @Override
    public String getStrName() {return this.strName;}

    @Override
    public String getStrUsernameOwner() {return this.strUsernameOwner;}

    @Override
    public String getStrUuid() {return this.strUuid;}

    @Override
    public String getStrUuidEvent() {return this.strUuidEvent;}

    @Override
    public Boolean isLotteryArchived() {
        // Comparing the Integer status with an int unboxes it, so these checks throw
        // NullPointerException on an object built by the no-argument constructor until
        // setIntStatus is called.
        return this.intStatus == 4;
    }

    @Override
    public Boolean isLotteryClosed() {
        return this.intStatus == 3;
    }

    @Override
    public Boolean isLotteryInProgress() {
        return this.intStatus == 1;
    }

    @Override
    public Boolean isLotteryNotStarted() {
        return this.intStatus == 0;
    }

    @Override
    public Boolean isLotteryPaused() {
        return this.intStatus == 2;
    }

    public void setBolHasBeenAutoClosed(Boolean bolHasBeenAutoClosed) {
        this.bolHasBeenAutoClosed = bolHasBeenAutoClosed;
    }

    public void setBolPublished(Boolean bolPublished) {
        this.bolPublished = bolPublished;
    }

    public void setDtCreationDateUtc(Date dtCreationDateUtc) {this.dtCreationDateUtc = dtCreationDateUtc;}

    public void setDtLastStart(Date dtLastStart) {
        this.dtLastStart = dtLastStart;
    }

    public void setDtLotteryDateUtc(Date dtLotteryDateUtc) {this.dtLotteryDateUtc = dtLotteryDateUtc;}

    public void setIntConsumedTimeMs(Integer intConsumedTimeMs) {
        this.intConsumedTimeMs = intConsumedTimeMs;
    }

    public void setIntDaysLastSalesPurge(Integer intDaysLastSalesPurge) {
        this.intDaysLastSalesPurge = intDaysLastSalesPurge;
    }

    public void setIntStatus(Integer intStatus) {this.intStatus = intStatus;}

    public void setIntSymbolNo(Integer intSymbolNo) {this.intSymbolNo = intSymbolNo;}

    public void setParam(LotteryParam param) {
        this.param = param;
    }

    public void setStrComment(String strComment) {this.strComment = strComment;}

    public void setStrDesc(String strDesc) {this.strDesc = strDesc;}

    public void setStrLocation(String strLocation) { this.strLocation = strLocation; }

    public void setStrName(String strName) {this.strName = strName;}

    public void setStrUsernameOwner(String strUsernameOwner) {this.strUsernameOwner = strUsernameOwner;}

    public void setStrUuid(String strUuid) {this.strUuid = strUuid;}

    public void setStrUuidEvent(String strUuidEvent) {this.strUuidEvent = strUuidEvent;}

    //Copies the system fields (creation date) from another lottery.
    public void setSystemFields(TblLottery source)
    {
        // source must be non-null. Only the creation date is copied; the UUID and every other
        // field stay unchanged.
        this.dtCreationDateUtc = source.getDtCreationDateUtc();
    }




}
