// Stand-in for the PT tracker SDK's GetSystemVar request (the vendor SDK is not available here).
package com.pt.sdk.request;

import com.pt.sdk.BaseRequest;
import com.pt.sdk.SystemVar;

public class GetSystemVar extends BaseRequest {
    /** Reads one system variable; answered by an SGSV response holding name=value. */
    public GetSystemVar(SystemVar var) {
        this(var.toString());
    }

    public GetSystemVar(String name) {
        super(Type.GET_SYS_VAR);
        put(Key.VAR, name);
    }
}
