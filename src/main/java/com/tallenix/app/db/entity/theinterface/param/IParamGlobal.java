/*
 * Global settings contract exposing the concrete ParamAuth class rather than the IParamAuth
 * interface.
 */
package com.tallenix.app.db.entity.theinterface.param;

import com.tallenix.app.db.entity.param.ParamAuth;

public interface IParamGlobal {
    public ParamAuth getAuth();
}
