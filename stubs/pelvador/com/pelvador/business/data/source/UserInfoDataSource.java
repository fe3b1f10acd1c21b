// Stand-in for the pelvador live SDK's com.pelvador.business.data.source.UserInfoDataSource (its login callback).
package com.pelvador.business.data.source;

import com.pelvador.business.data.UserInfo;

public interface UserInfoDataSource {
    interface UserInfoCallback {
        void onSuccess(UserInfo userInfo);

        void onError(int errorCode, String errorReason);
    }
}
