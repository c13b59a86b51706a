package com.weldeza.mbxq.bean.request;

/**
 * Body of the user update call (the daily step target).
 */
public class UpdateRequest {
    public String userUuid;
    public int targetStepNumber;

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setTargetStepNumber(int targetStepNumber) {
        this.targetStepNumber = targetStepNumber;
    }
}
