package com.weldeza.mbxq.bean.request;

/**
 * Body of the re-login by a stored user uuid.
 */
public class LoginUserRequest {
    public String userUuid;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }
}
