// Stand-in for the PT tracker SDK's SetSystemVar request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;

public class SetSystemVar extends BaseRequest {
    /** Sets system variables, one name=value field each; answered by an SSSV response. */
    public SetSystemVar() {
        super(Type.SET_SYS_VAR);
    }

    public void setVar(String name, String value) {
        put(name, value);
    }
}
