package com.weldeza.mbxq.bean.request;

/**
 * Body of the user update call (the daily step target).
 */
public class UpdateRequest {
    public String userUuid;
    public int targetStepNumber;

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public int getTargetStepNumber() {
        return targetStepNumber;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }
}
