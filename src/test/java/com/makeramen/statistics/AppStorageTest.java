package com.makeramen.statistics;

import static org.junit.Assert.assertEquals;

import com.weldeza.mbxq.bean.response.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStorageTest {

    @Before
    public void dropMemoryCopies() {
        AppStorage.refreshSession();
    }

    /** The user is kept as Gson JSON and survives the in-memory copy being dropped. */
    @Test
    public void userInfoIsReloadedFromStorage() {
        UserInfo user = new UserInfo();
        user.setUserUuid("u1");
        AppStorage.setUserInfo(user);

        AppStorage.refreshSession();

        assertEquals("u1", AppStorage.getUserInfo().getUserUuid());
    }

    /** MainActivity writes the 多赚赚 open date with setTimeOpenDzz and reads it with getOpenMakeMoneyPageTime. */
    @Test
    public void openDateWrittenUnderTimeOpenDzzIsReadAsMakeMoneyPageTime() {
        AppStorage.setTimeOpenDzz("2024-01-01");

        assertEquals("2024-01-01", AppStorage.getOpenMakeMoneyPageTime());
    }
}
