// Stand-in for the pelvador live SDK's logged-in user com.pelvador.business.data.UserInfo.
package com.pelvador.business.data;

public class UserInfo {
    public String user_id;
}
