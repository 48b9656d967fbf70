package com.dorrovel.meimi.common.control;

import com.zallero.findmee.app.MiChatApplication;
import com.zallero.findmee.login.service.InitImService;

/**
 * Signs the session's user into the IM again, after the session changed.
 */
public class ILIVELoginService {
    private static final ILIVELoginService INSTANCE = new ILIVELoginService();

    public static ILIVELoginService getInstance() {
        return INSTANCE;
    }

    public void LogToILVE() {
        MiChatApplication.isLoginOk = false;
        InitImService.start(MiChatApplication.getContext());
    }
}
