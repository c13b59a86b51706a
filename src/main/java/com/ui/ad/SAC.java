package com.ui.ad;

import android.content.Context;
import android.content.Intent;

import com.makeramen.statistics.SYn;
import com.makeramen.statistics.dUU;
import com.ui.BaseSplashAdActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 开屏广告回弹公共方法类
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SAC {

    // These keys are stored through SYn.KV(). Renaming one loses the value already saved under the
    // old name.
    public static final String SP_F_P_B = "SP_F_P_B";// 是否是首次回弹
    public static final String SP_P_B_S = "SP_P_B_S";// 自回弹开关标识
    public static final String SP_P_B_T = "SP_P_B_T";// 回弹设置广告类型，取值见 ShowType

    @Retention(RetentionPolicy.SOURCE)
    public @interface ShowType {
        int TYPE_NONE           = 0;
        int TYPE_RANDOM         = 1;
        int TYPE_CLEAN          = 2;
        int TYPE_VIRUS          = 3;
        int TYPE_DEEP_CLEAN     = 4;
        int TYPE_SPEED_TEST     = 5;// 网络测速
        int TYPE_NET_ACCELERATE = 6;// 网络加速
        int TYPE_WX_CLEAN       = 7;// 微信清理
        int TYPE_SELF_PULL_BACK = 8;// 自回弹
    }

    public interface ASL {

        void oAS();
    }

    /**
     * 获取是否回弹
     *
     * @return true or false
     */
    public static boolean gPBS() {

        // Reads false when no switch has been stored yet.
        return SYn.KV().KV(SP_P_B_S, false);
    }

    /**
     * 设置是否回弹
     */
    public static void sPBS(boolean pullBackSwitch) {

        SYn.KV().RB(SP_P_B_S, pullBackSwitch);
    }

    /**
     * 获取回弹类型
     *
     * @return type
     */
    public static int gPBT() {

        // Reads 0, which is TYPE_NONE, when no type has been stored.
        return SYn.KV().KV(SP_P_B_T, 0);
    }

    /**
     * 设置回弹类型
     */
    public static void sPBT(int type) {

        SYn.KV().RB(SP_P_B_T, type);
    }

    /**
     * 获取第一次是否回弹
     *
     * @return true or false
     */
    public static boolean gFPB() {

        return SYn.KV().KV(SP_F_P_B, false);
    }

    /**
     * 设置第一次是否回弹
     */
    public static void sFPB(boolean firstPullBack) {

        SYn.KV().RB(SP_F_P_B, firstPullBack);
    }

    /**
     * 启动 app 并展示开屏
     *
     * @param isAdInForegroundShow 前台展示标识
     * @param adId                 广告id
     * @param entrance             入口
     * @param showType             广告展示类型
     */
    public static void rA(boolean isAdInForegroundShow, String adId, String entrance, int showType, final ASL listener) {

        // The listener is set before the activity starts, so it is in place when the splash screen
        // reports a show. A null listener makes the callback do nothing.
        BaseSplashAdActivity.setAdShowListener(new BaseSplashAdActivity.AdShowListener() {
            @Override
            public void onAdShow() {

                if (listener != null) {

                    listener.oAS();
                }
            }
        });

        Context context = dUU.getContext();

        // Uses the launch intent of this app's own package, so the launcher activity is the one
        // opened.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is needed because the context need not be an Activity. CLEAR_TOP removes
        // activities above an existing instance instead of stacking another.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The key names and value types form the contract with the launched activity. showType
        // goes in as an int.
        intent.putExtra("Key_n_s_s", isAdInForegroundShow);
        intent.putExtra("Key_s_ID", adId);
        intent.putExtra("Key_s_entrance", entrance);
        intent.putExtra("Key_s_s_style", showType);
        context.startActivity(intent);
    }
}
