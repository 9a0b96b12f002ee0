/*
 * Holds one parameter record as five mutable strings: a UUID string that identifies it, a
 * username, a class name, a sub-class name and a JSON value kept as raw text. Constructors either
 * mint a fresh random UUID or take one from the caller or from another ITblParam. The getters
 * expose the fields through that interface.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.db.entity.theinterface.ITblParam;

import java.util.UUID;

public class TblParam implements ITblParam {

    // Constructors
    public TblParam() {
        // Runs before any field is assigned, but its body sets nothing, so the assignments below
        // decide every field.
        initSystemFields();
        // A new object gets a random (type 4) UUID text and empty strings rather than nulls, so a
        // freshly built default instance returns no null from its getters.
        strUuid = UUID.randomUUID().toString();
        strUsername = "";
        strClassName = "";
        strSubClassName = "";
        strJsonValue = "";
    }

    public TblParam (String strUuid,
                     String strUsername,
                     String strClassName,
                     String strSubClassName,
                     String strJsonValue ) {

        initSystemFields();
        // Only a null UUID is replaced with a random one; an empty string is kept as given. The
        // other four values are stored unchecked and may be null.
        if (strUuid==null) {
            this.strUuid = UUID.randomUUID().toString();
        } else {
            this.strUuid = strUuid;
        }
        this.strUsername = strUsername;
        this.strClassName = strClassName ;
        this.strSubClassName = strSubClassName ;
        this.strJsonValue = strJsonValue;
    }

    public TblParam(ITblParam tbl) {

        // Copies all five values, the UUID included, so the copy carries the same identity as its
        // source. Strings are immutable, so later setter calls on either object leave the other
        // unchanged. initSystemFields is not called here.
        this.strUuid = tbl.getStrUuid();
        this.strUsername = tbl.getStrUsername();
        this.strClassName = tbl.getStrClassName();
        this.strSubClassName = tbl.getStrSubClassName();
        this.strJsonValue = tbl.getStrJsonValue();
    }

    private void initSystemFields() {

    }


    // ---------------------------------------------------------------------------------------------
    // Attributes
    private String strUuid;

    private String strUsername;

    private String strClassName;

    private String strSubClassName;

    private String strJsonValue;

    // ---------------------------------------------------------------------------------------------
    // Interface compliance: getters
    @Override
    public String getStrUuid() {
        return strUuid;
    }

    @Override
    public String getStrUsername() {
        return strUsername;
    }

    @Override
    public String getStrClassName() {
        return strClassName;
    }

    @Override
    public String getStrSubClassName() {
        return strSubClassName;
    }

    @Override
    public String getStrJsonValue() {
        return strJsonValue;
    }

    // ---------------------------------------------------------------------------------------------
    // Setters
    public void setStrUuid(String strUuid) {
        this.strUuid = strUuid;
    }

    public void setStrUsername(String strUsername) {
        this.strUsername = strUsername;
    }

    public void setStrClassName(String strClassName) {
        this.strClassName = strClassName;
    }

    public void setStrSubClassName(String strSubClassName) {
        this.strSubClassName = strSubClassName;
    }

    public void setStrJsonValue(String strJsonValue) {
        this.strJsonValue = strJsonValue;
    }

}
