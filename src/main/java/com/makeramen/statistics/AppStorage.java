/*
 * Persists the app's flags, counters, dates and cached objects in key-value stores, and exposes
 * each value through static getters and setters. Values live in one of several stores: KvStore,
 * the default MMKV, or MMKV instances opened by ID ("debris", "money", "coin", a per-user cache ID
 * and others). A key therefore has meaning only inside the store its accessors open. Cached
 * objects are stored under their class name, as Parcelable bytes or Gson JSON, and getUserInfo and
 * getConfig keep the loaded object in a static field. Several counters carry a date string in
 * their key so each day starts at zero, and many one-shot flags default to true and are turned
 * false once used.
 */
package com.makeramen.statistics;

import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.weldeza.mbxq.bean.response.ConfigResponse;
import com.weldeza.mbxq.bean.response.UserInfo;

import java.util.List;
import java.util.Set;

/**
 * 数据储存
 */
public class AppStorage {
    /**
     * Memo shared by getUserInfo and setUserInfo. Assigning it directly changes what getUserInfo
     * returns without writing anything to the cache.
     */
    public static UserInfo userInfo;
    /**
     * Memo for getConfig and setConfig. While it is null, the next getConfig call reloads the
     * config from the current user's cache.
     */
    public static ConfigResponse config;

    //=================Kv公共方法================
    /**
     * 首次调用返回 true，之后返回 false
     */
    public static boolean consumeFirstKey(String str) {
        // The prefix keeps these flags apart from other keys. For example,
        // consumeFirstKey("guide") uses "sp_first_key_guide": it returns true on the first call
        // and stores false, so every later call returns false.
        String str2 = "sp_first_key_" + str;
        boolean isFirst = KvStore.getInstance().getBoolean(str2, true);
        if (isFirst) {
            KvStore.getInstance().putBoolean(str2, false);
        }
        return isFirst;
    }

    //======================缓存===================

    public static <T> T loadUserCache(Class<T> cls) {
        // There is one slot per class in the current user's store. The key is the fully qualified
        // class name, so different types never share an entry, and saving another instance of the
        // same type replaces the earlier one.
        // Parcelable types are stored in MMKV's binary form and everything else as Gson JSON. A
        // load picks the same branch the save did only while the type's Parcelable status stays
        // unchanged between the two.
        if (Parcelable.class.isAssignableFrom(cls)) {
            // MMKV's decodeParcelable returns null when the key is absent, and cls.cast(null)
            // passes null through, so a missing entry yields null rather than an exception.
            Parcelable decodeParcelable = MMKV.mmkvWithID(getCacheKey()).decodeParcelable(cls.getName(), (Class) cls);
            GatedLogger.logWarn("cache", "=====> get from cache: " + cls.getName() + ": " + decodeParcelable);
            return cls.cast(decodeParcelable);
        }
        String decodeString = MMKV.mmkvWithID(getCacheKey()).decodeString(cls.getName(), null);
        GatedLogger.logWarn("cache", "=====> get from cache: " + cls.getName() + ": " + decodeString);
        // A missing key decodes to the null default, and an empty string is treated the same way,
        // so neither one reaches Gson.
        if (TextUtils.isEmpty(decodeString)) {
            return null;
        }
        // Gson rebuilds the object from its fields by reflection. Stored JSON that cannot be
        // parsed into cls makes fromJson throw rather than return null.
        return new Gson().fromJson(decodeString, cls);
    }

    /**
     * 保存缓存
     */
    public static boolean saveUserCache(Object obj) {
        // Null writes nothing but still reports success, so the previously stored entry for that
        // class stays in place.
        if (obj == null) {
            return true;
        }
        // The runtime class chooses both the key and the format. A subclass instance is therefore
        // stored under the subclass name, and loadUserCache must be given that same class to find
        // it.
        if (obj instanceof Parcelable) {
            GatedLogger.logWarn("cache", "=====> put to cache: " + obj.getClass().getName() + ": " + obj.toString());
            // Returns MMKV's result for the write, so false means the value was not stored.
            return MMKV.mmkvWithID(getCacheKey()).encode(obj.getClass().getName(), (Parcelable) obj);
        }
        GatedLogger.logWarn("cache", "=====> put to cache: " + obj.getClass().getName() + ": " + obj.toString());
        return MMKV.mmkvWithID(getCacheKey()).encode(obj.getClass().getName(), new Gson().toJson(obj));
    }

    /**
     * Same lookup as loadUserCache, but against the fixed "CACHE" store, which does not change
     * with the current user. getUserInfo reads its data from here.
     */
    public static <T> T loadCache(Class<T> cls) {
        if (Parcelable.class.isAssignableFrom(cls)) {
            Parcelable decodeParcelable = MMKV.mmkvWithID("CACHE").decodeParcelable(cls.getName(), (Class) cls);
            GatedLogger.logWarn("cache", "=====> get from cache: " + cls.getName() + ": " + decodeParcelable);
            return cls.cast(decodeParcelable);
        }
        String decodeString = MMKV.mmkvWithID("CACHE").decodeString(cls.getName(), null);
        GatedLogger.logWarn("cache", "=====> get from cache: " + cls.getName() + ": " + decodeString);
        if (TextUtils.isEmpty(decodeString)) {
            return null;
        }
        return new Gson().fromJson(decodeString, cls);
    }

    /**
     * 保存缓存
     */
    public static boolean saveCache(Object obj) {
        // Mirrors saveUserCache but writes to the fixed "CACHE" store. A null argument leaves the
        // stored value untouched and returns true.
        if (obj == null) {
            return true;
        }
        if (obj instanceof Parcelable) {
            GatedLogger.logWarn("cache", "=====> put to cache: " + obj.getClass().getName() + ": " + obj.toString());
            return MMKV.mmkvWithID("CACHE").encode(obj.getClass().getName(), (Parcelable) obj);
        }
        GatedLogger.logWarn("cache", "=====> put to cache: " + obj.getClass().getName() + ": " + obj.toString());
        return MMKV.mmkvWithID("CACHE").encode(obj.getClass().getName(), new Gson().toJson(obj));
    }

    //======================广告===================

    /**
     * 开屏广告展示第一次
     */
    public static boolean consumeSplashAdShowFirst() {
        // Same one-shot pattern as consumeFirstKey, but with a fixed key and no prefix: the first
        // call returns true and stores false, and later calls return false.
        boolean isFirst = KvStore.getInstance().getBoolean("isSplashAdShowFirst", true);
        if (isFirst) {
            KvStore.getInstance().putBoolean("isSplashAdShowFirst", false);
        }
        return isFirst;
    }

    /**
     * 开屏广告点击第一次
     */
    public static boolean consumeSplashAdClickFirst() {
        // Uses its own key, separate from the splash-show flag, so show and click are each
        // consumed once, independently of each other.
        boolean isFirst = KvStore.getInstance().getBoolean("isSplashAdClickFirst", true);
        if (isFirst) {
            KvStore.getInstance().putBoolean("isSplashAdClickFirst", false);
        }
        return isFirst;
    }

    /**
     * 权限展示第一次
     */
    public static boolean consumePermissionShowFirst() {
        // Independent of consumePermissionResultFirst; each one consumes only its own key.
        boolean isFirst = KvStore.getInstance().getBoolean("isPermissionShowFirst", true);
        if (isFirst) {
            KvStore.getInstance().putBoolean("isPermissionShowFirst", false);
        }
        return isFirst;
    }

    /**
     * 权限申请结果第一次
     */
    public static boolean consumePermissionResultFirst() {
        boolean isFirst = KvStore.getInstance().getBoolean("isPermissionResultFirst", true);
        if (isFirst) {
            KvStore.getInstance().putBoolean("isPermissionResultFirst", false);
        }
        return isFirst;
    }

    /**
     * 保存 安装时间
     */
    public static void initInstallTime() {
        // The default 0 from getSpInstallTimeA means "never stored", so only the first call
        // records a timestamp. For example, a stored 0 leads to writing the current time, while a
        // stored positive time is kept unchanged.
        if (getSpInstallTimeA() <= 0L) {
            KvStore.getInstance().putLong("sp_install_time_a", System.currentTimeMillis());
        }
    }

    /**
     * 安装时间
     */
    public static long getSpInstallTimeA() {
        return KvStore.getInstance().getLong("sp_install_time_a", 0L);
    }

    /**
     * 保存最近一次展示卡片的时间
     */
    public static void saveLastPlayCard() {
        // getSpPlayCardCount also calls this when the day changes, so this timestamp can move even
        // when no card is shown.
        KvStore.getInstance().putLong("sp_last_play_card", System.currentTimeMillis());
    }

    /**
     * 今日卡片展示次数，跨天时清零
     */
    public static int getSpPlayCardCount() {
        // DateUtils.isToday is false for the default 0, so the first read after install, or the
        // first read on a new day, resets the count. For example, if the last card was yesterday
        // with a count of 5, this stores 0, stamps the current time and returns 0.
        if (!DateUtils.isToday(getSpLastPlayCard())) {
            KvStore.getInstance().putInt("sp_play_card_count", 0);
            saveLastPlayCard();
            return 0;
        }
        // Reached only when the last stamp falls on today, so the stored count belongs to today.
        return KvStore.getInstance().getInt("sp_play_card_count", 0);
    }

    /**
     * 卡片展示次数加一
     */
    public static void incrementSpPlayCardCount() {
        // Going through the getter applies the daily reset first, so an increment on a new day
        // writes 1 rather than the previous day's total plus one.
        int spPlayCardCount = getSpPlayCardCount();
        KvStore.getInstance().putInt("sp_play_card_count", spPlayCardCount + 1);
    }

    /**
     * 最近一次展示卡片的时间
     */
    public static long getSpLastPlayCard() {
        return KvStore.getInstance().getLong("sp_last_play_card", 0L);
    }

    /**
     * 获取上一次显示的日期
     */
    public static String getPreviousDate() {
        // Stored and returned exactly as given; callers decide the format of the date string and
        // compare it themselves.
        return KvStore.getInstance().getString("PREVIOUS_DATE");
    }

    /**
     * 保存上一次显示的日期
     */
    public static void setPreviousDate(String str) {
        KvStore.getInstance().putString("PREVIOUS_DATE", str);
    }

    /**
     * 隐藏转转转提示
     */
    public static void setIsHideTurntableGuide(boolean z) {
        KvStore.getInstance().putBoolean("IS_HIDE_TURNTABLE_GUIDE", z);
    }

    /**
     * 提示签到红包
     */
    public static void markSingInRedBag() {
        // Both writes happen on every call: the flag stays true, while each further call moves
        // SING_IN_RED_BAG_TIME forward to the current time.
        KvStore.getInstance().putBoolean("IS_SING_IN_RED_BAG", true);
        saveSingInRedBagTime();
    }

    public static String getSignTime() {
        // Returns an empty string until setSignTime or onSignRemindShown has written a value.
        return KvStore.getInstance().getString("SIGN_TIME", "");
    }

    public static void setSignTime(String str) {
        KvStore.getInstance().putString("SIGN_TIME", str);
    }

    /**
     * 更新提示签到红包的时间
     */
    public static void saveSingInRedBagTime() {
        KvStore.getInstance().putLong("SING_IN_RED_BAG_TIME", System.currentTimeMillis());
    }

    /**
     * 标记新用户红包
     */
    public static void setNewUserRedBag() {
        KvStore.getInstance().putBoolean("IS_NEW_USER_RED_BAG", true);
    }

    /**
     * 获取签到的signRemindTime 时间
     */
    public static String getSignRemindTime() {
        // The key is spelled "SIGN_REMIDE_TIME", and saveSignRemindDate and setSignRemindTime both
        // write it. Changing the spelling would make previously stored values unreachable.
        return KvStore.getInstance().getString("SIGN_REMIDE_TIME", "");
    }

    /**
     * 设置签到的signRemindTime 时间
     */
    public static void setSignRemindTime(String str) {
        KvStore.getInstance().putString("SIGN_REMIDE_TIME", str);
    }

    /**
     * 保存签到提醒开启的日期（SignRemideFragment 的叫法）
     */
    public static void saveSignRemindDate(String str) {
        // Only an alias for setSignRemindTime, so both names write the same key.
        setSignRemindTime(str);
    }

    /**
     * 签到提醒页已展示：记下今天的日期
     */
    public static void onSignRemindShown() {
        // Writes SIGN_TIME, the key getSignTime reads, not the reminder key that
        // saveSignRemindDate writes.
        setSignTime(DateUtil.getNowString("yyyy-MM-dd"));
    }

    /**
     * 签到红包已展示（SingInRedBagFragment 的叫法）
     */
    public static void onSignInRedBagShown() {
        // Alias for markSingInRedBag, so it sets the flag and also stamps the time.
        markSingInRedBag();
    }

    public static Set<String> getCookie() {
        // Returns null when no cookie set has been stored, so callers must handle null.
        return KvStore.getInstance().getStringSet("COOKIE", null);
    }

    public static void setCookie(Set<String> set) {
        KvStore.getInstance().putStringSet("COOKIE", set);
    }

    public static void incrementDebrisWatchTimes() {
        // Debris counters live in their own MMKV instance, so a key with the same name in KvStore
        // or in the default MMKV holds a different value.
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int debrisWatchTimes = getDebrisWatchTimes();
        // Reads and then writes under a key that contains the date string. For example, 2 watches
        // stored under today's key become 3. When the date string changes, the getter builds a new
        // key, reads 0, and the next increment writes 1. Entries for earlier dates are not removed
        // here.
        mmkv.encode("debris_watch_times_" + DateUtil.getNowString("yyyy-MM-dd"), debrisWatchTimes + 1);
    }

    public static int getDebrisIdiomTimes() {
        // Each date string gets its own key, so this returns 0 until setDebrisIdiomTimes writes
        // today's key.
        return MMKV.mmkvWithID("debris").decodeInt("debris_idiom_times_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static void setDebrisIdiomTimes(int i) {
        MMKV.mmkvWithID("debris").encode("debris_idiom_times_" + DateUtil.getNowString("yyyy-MM-dd"), i);
    }

    public static boolean isAddDif() {
        return KvStore.getInstance().getBoolean("ADDDIF", false);
    }

    public static void setAddDif(boolean z) {
        KvStore.getInstance().putBoolean("ADDDIF", z);
    }

    public static boolean isAddStep() {
        // No explicit default is passed here, unlike isAddDif, so the result for a missing key
        // depends on KvStore's one-argument getBoolean.
        return KvStore.getInstance().getBoolean("ADDSTEP");
    }

    public static void setAddStep(boolean z) {
        KvStore.getInstance().putBoolean("ADDSTEP", z);
    }

    public static int getDebrisTimes() {
        // Unlike the dated debris counters, this key has no date suffix, so its value carries over
        // from day to day.
        return MMKV.mmkvWithID("debris").decodeInt("debris_times", 0);
    }

    public static void setDebrisTimes(int i) {
        MMKV.mmkvWithID("debris").encode("debris_times", i);
    }

    public static boolean isIdiomGuide() {
        return KvStore.getInstance().getBoolean("IDIOM_GUIDE", false);
    }

    public static void setIdiomGuide() {
        KvStore.getInstance().putBoolean("IDIOM_GUIDE", true);
    }

    public static int getDebrisWatchTimes() {
        // Builds the same key as incrementDebrisWatchTimes. Both must keep the same prefix and
        // date pattern, or increments and reads will target different entries.
        return MMKV.mmkvWithID("debris").decodeInt("debris_watch_times_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static void setAddDifNum(int i) {
        KvStore.getInstance().putInt("ADDDIFNUM", i);
    }

    public static int getAddDifNum() {
        return KvStore.getInstance().getInt("ADDDIFNUM", 0);
    }

    public static void setAddStepNum(int i) {
        KvStore.getInstance().putInt("ADDSTEPNUM", i);
    }

    public static int getAddStepNum() {
        return KvStore.getInstance().getInt("ADDSTEPNUM", 0);
    }

    public static int getAllIdiomTimesForDebris() {
        // Returns 0 for a date that has no entry, so the daily total restarts whenever the date
        // string changes.
        return MMKV.mmkvWithID("debris").decodeInt("AllIdiomTimesForDebris_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static void setFinishStepTarget(boolean z) {
        KvStore.getInstance().putBoolean("ISFINISHSTEPTARGET", z);
    }

    public static void incrementAllIdiomTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int allIdiomTimesForDebris = getAllIdiomTimesForDebris();
        // Same dated read-then-increment as incrementDebrisWatchTimes, applied to the
        // AllIdiomTimesForDebris_ key.
        mmkv.encode("AllIdiomTimesForDebris_" + DateUtil.getNowString("yyyy-MM-dd"), allIdiomTimesForDebris + 1);
    }

    /**
     * 设置签到次数
     */
    public static void setSignCount(int i) {
        KvStore.getInstance().putInt("SIGNCOUNT", i);
    }

    public static boolean isMineLimitPacketFirstShow() {
        // Defaults to true, so it reads as a first show until setMineLimitPacketFirstShow(false)
        // is called.
        return KvStore.getInstance().getBoolean("MINE_LIMIT_PACKET_FIRST_SHOW", true);
    }

    public static void setMineLimitPacketFirstShow(boolean z) {
        KvStore.getInstance().putBoolean("MINE_LIMIT_PACKET_FIRST_SHOW", z);
    }

    public static void setCorrectAnswerTime(int i) {
        // Stored in the default MMKV instance, not in KvStore, so it is separate from keys of the
        // same name in the other stores.
        MMKV.defaultMMKV().encode("correct_answer_time", i);
    }


    public static int getCorrectAnswerTime() {
        // Returns 0 until setCorrectAnswerTime has written a value. It is separate from
        // sum_correct_answer_time, which has its own setter.
        return MMKV.defaultMMKV().decodeInt("correct_answer_time", 0);
    }

    public static void setTurntableTime(String str) {
        MMKV.mmkvWithID("TurntableTime").encode("TurntableTime_Key", str);
    }

    public static String getTurntableTime() {
        // MMKV's one-argument decodeString returns null when the key is absent, so callers must
        // handle null before the first setTurntableTime.
        return MMKV.mmkvWithID("TurntableTime").decodeString("TurntableTime_Key");
    }

    public static boolean isAutoTurntable() {
        return MMKV.mmkvWithID("AutoTurntable").decodeBool("AutoTurntable_Key", false);
    }

    public static void setAutoTurntable(boolean z) {
        MMKV.mmkvWithID("AutoTurntable").encode("AutoTurntable_Key", z);
    }

    public static String getTurntableList() {
        // Returns null until setTurntableList has stored a string; the string is kept as given,
        // and its format is up to the callers.
        return MMKV.mmkvWithID("TurntableList").decodeString("TurntableList_Key");
    }

    public static void setTurntableList(String str) {
        MMKV.mmkvWithID("TurntableList").encode("TurntableList_Key", str);
    }

    public static void setLuckRedBag(String str, int i) {
        // The index is appended to the key, so each index gets its own slot in the "luckredbag"
        // store. For example, i = 3 writes "LuckRedBag_Key3".
        MMKV.mmkvWithID("luckredbag").encode("LuckRedBag_Key" + i, str);
    }

    public static String getLuckRedBag(int i) {
        // Returns null for any index that was never written.
        return MMKV.mmkvWithID("luckredbag").decodeString("LuckRedBag_Key" + i);
    }

    public static void setSuspendRedBag(String str) {
        MMKV.mmkvWithID("suspendredbag").encode("SuspendRedBag_Key", str);
    }

    public static void setSportRedBag(String str) {
        MMKV.mmkvWithID("sportredbag").encode("SportRedBag_Key", str);
    }

    public static String getSportRedBag() {
        return MMKV.mmkvWithID("sportredbag").decodeString("SportRedBag_Key");
    }

    public static void setTurntableRedBagClick(boolean z, int i) {
        // A per-index flag built like setLuckRedBag. For example, i = 0 uses
        // "TurntableRedBagClick_Key0", and hasTurntableRedBagClick reads false for any index never
        // written.
        MMKV.mmkvWithID("TurntableRedBagClick").encode("TurntableRedBagClick_Key" + i, z);
    }

    public static boolean hasTurntableRedBagClick(int i) {
        return MMKV.mmkvWithID("TurntableRedBagClick").decodeBool("TurntableRedBagClick_Key" + i, false);
    }

    public static int getAllTurntableTimesForDebris() {
        return MMKV.mmkvWithID("debris").decodeInt("AllTurntableTimesForDebris_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static void incrementAllTurntableTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int allTurntableTimesForDebris = getAllTurntableTimesForDebris();
        // This dated key is separate from EachTurntableTimesForDebris_, so the two counters move
        // only through their own increment methods.
        mmkv.encode("AllTurntableTimesForDebris_" + DateUtil.getNowString("yyyy-MM-dd"), allTurntableTimesForDebris + 1);
    }

    public static int getEachTurntableTimes() {
        return MMKV.mmkvWithID("debris").decodeInt("EachTurntableTimesForDebris_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static void incrementEachTurntableTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int eachTurntableTimes = getEachTurntableTimes();
        // Same read-then-increment as incrementAllTurntableTimes but on its own dated key, so
        // calling one method leaves the other counter unchanged.
        mmkv.encode("EachTurntableTimesForDebris_" + DateUtil.getNowString("yyyy-MM-dd"), eachTurntableTimes + 1);
    }

    public static int getDebrisTurntableTimes() {
        // Reads the dated debris_turntable_times_ key and returns 0 for a date that has no entry.
        return MMKV.mmkvWithID("debris").decodeInt("debris_turntable_times_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static int getDebrisAddIdiomTimes() {
        return MMKV.mmkvWithID("debris").decodeInt("debris_add_idiom_times_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static void incrementDebrisAddIdiomTimes() {
        MMKV mmkv = MMKV.mmkvWithID("debris");
        int debrisAddIdiomTimes = getDebrisAddIdiomTimes();
        mmkv.encode("debris_add_idiom_times_" + DateUtil.getNowString("yyyy-MM-dd"), debrisAddIdiomTimes + 1);
    }

    public static int getDebrisAddTurntableTimes() {
        // Returns 0 for a date with no entry, and also after clearDebrisAddTurntableTimes has run
        // today.
        return MMKV.mmkvWithID("debris").decodeInt("debris_add_turntable_times_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static void clearDebrisAddTurntableTimes() {
        // Writes 0 only under today's key; entries for other dates are left as they are.
        MMKV.mmkvWithID("debris").encode("debris_add_turntable_times_" + DateUtil.getNowString("yyyy-MM-dd"), 0);
    }

    public static void saveDebrisIdiomTimesHasAdd() {
        // A flag keyed by today's date string, so it starts out unset again whenever that string
        // changes.
        MMKV.mmkvWithID("debris").encode("debris_idiom_times_has_add_" + DateUtil.getNowString("yyyy-MM-dd"), true);
    }

    public static void setShowRedRainTime(long j) {
        // The key holds a long despite its name; getShowRedRainTime returns 0 until this has been
        // called.
        MMKV.mmkvWithID("money").encode("isShowRedRain", j);
    }

    public static long getShowRedRainTime() {
        return MMKV.mmkvWithID("money").decodeLong("isShowRedRain", 0L);
    }

    public static void clearFirstHomePageShow() {
        MMKV.mmkvWithID("money").encode("isFirstHomePageShow", false);
    }

    public static boolean hasObtainDebrisFree() {
        // Defaults to false and is only ever written as true, by saveDebrisFree. The flag
        // therefore holds for the current date string and reads false again once that string
        // changes.
        return MMKV.mmkvWithID("debris").decodeBool("setHasObtainDebrisFree_" + DateUtil.getNowString("yyyy-MM-dd"), false);
    }

    public static void saveDebrisFree() {
        MMKV.mmkvWithID("debris").encode("setHasObtainDebrisFree_" + DateUtil.getNowString("yyyy-MM-dd"), true);
    }

    public static boolean isGetMoney() {
        return MMKV.mmkvWithID("money").decodeBool("get_money", false);
    }

    public static void setGetMoney() {
        MMKV.mmkvWithID("money").encode("get_money", true);
    }

    public static long getFirstRedEnvelope() {
        return KvStore.getInstance().getLong("first_red_envelope", 0L);
    }

    public static void setFirstRedEnvelope(long time) {
        KvStore.getInstance().putLong("first_red_envelope", time);
    }

    public static String getRedEnvelopeDetails() {
        // Defaults to an empty string, so callers do not receive null before anything has been
        // saved.
        return MMKV.defaultMMKV().decodeString("red_envelope_details", "");
    }

    public static void setRedEnvelopeDetails(String details) {
        MMKV.defaultMMKV().encode("red_envelope_details", details);
    }

    public static boolean isTheFirstBigRedEnvelope() {
        // Defaults to true, so a fresh install reads as the first big red envelope until the
        // setter stores false.
        return KvStore.getInstance().getBoolean("the_first_big_red_envelope", true);
    }

    public static void setTheFirstBigRedEnvelope(boolean isTheFirstBigRedEnvelope) {
        KvStore.getInstance().putBoolean("the_first_big_red_envelope", isTheFirstBigRedEnvelope);
    }

    public static void setWithdrawalAmount(String amount) {
        MMKV.defaultMMKV().encode("withdrawal_amount", amount);
    }

    public static String getWithdrawalAmount() {
        // The default is the string "0", not an empty string, so callers that parse it as a number
        // get zero before anything is saved.
        return MMKV.defaultMMKV().decodeString("withdrawal_amount", "0");
    }

    public static void setBubbleBtTime(long time) {
        KvStore.getInstance().putLong("BUBBLE_BT_TIME", time);
    }

    public static void saveSurpriseRedBagTime() {
        KvStore.getInstance().putLong("SURPRISE_RED_BAG_TIME", System.currentTimeMillis());
    }

    public static UserInfo getUserInfo() {
        // Lazy load: the first call reads the fixed "CACHE" store. If nothing is cached, a blank
        // UserInfo is created and kept in memory only, without being saved.
        if (userInfo == null) {
            userInfo = loadCache(UserInfo.class);
            if (userInfo == null) {
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    public static void setUserInfo(UserInfo userInfo2) {
        userInfo = userInfo2;
        // A null argument clears the memo but saves a blank UserInfo. The next getUserInfo call
        // therefore goes back to the cache, which now holds that blank instance instead of earlier
        // data.
        if (userInfo == null) {
            saveCache(new UserInfo());
        } else {
            saveCache(userInfo);
        }
    }

    public static String getFirstComeWalk() {
        return KvStore.getInstance().getString("FIRST_COME_WALK", "");
    }

    public static void refreshSession() {
        SessionManager.getInstance().refresh();
    }

    public static int getSignCount() {
        // Returns 0 until setSignCount has stored a value.
        return KvStore.getInstance().getInt("SIGNCOUNT", 0);
    }

    public static void setLeave(boolean z) {
        KvStore.getInstance().putBoolean("leave", z);
    }

    public static boolean isLeave() {
        // Defaults to true, so this reads as true until setLeave(false) has been called.
        return KvStore.getInstance().getBoolean("leave", true);
    }

    public static String getCacheKey() {
        // The current user's UUID is appended to "CACHE"; for example, UUID "u1" gives the store
        // "CACHEu1". UserManager is asked on every call, so loadUserCache and saveUserCache follow
        // whichever user is current at that moment.
        return "CACHE" + UserManager.getInstance().getUser().getUserUuid();
    }

    /**
     * 设置 TIME_OPEN_DZZ 的时间
     */
    public static void setTimeOpenDzz(String str) {
        KvStore.getInstance().putString("TIME_OPEN_DZZ", str);
    }

    /**
     * 获取 TIME_OPEN_DZZ 的时间
     */
    public static String getTimeOpenDzz() {
        // Reads the same key as getOpenMakeMoneyPageTime, but defaults to an empty string where
        // that method defaults to today's date.
        return KvStore.getInstance().getString("TIME_OPEN_DZZ", "");
    }

    /**
     * 设置是否可以刷新
     */
    public static void setCanRefresh(boolean z) {
        KvStore.getInstance().putBoolean("IS_CAN_REFRESH", z);
    }

    public static void setSelectedWallpaperResId(int i) {
        KvStore.getInstance().putInt("SELECTED_WALLPAPER_RES_ID", i);
    }

    public static void setFirstGet25wCoin() {
        // Lives in the separate "coin" MMKV instance and is only ever written as true, so once
        // set, isFirstGet25wCoin stays true.
        MMKV.mmkvWithID("coin").encode("firstGet25wCoin", true);
    }

    public static boolean isFirstGet25wCoin() {
        return MMKV.mmkvWithID("coin").decodeBool("firstGet25wCoin", false);
    }

    public static void setTwoDayProgress(int i) {
        // The one-, two- and three-day groups each store progress, a total of red envelopes and
        // red-envelope progress under separate default-MMKV keys, each read back with a default of
        // 0.
        MMKV.defaultMMKV().encode("two_day_progress", i);
    }

    public static int getTwoDayProgress() {
        return MMKV.defaultMMKV().decodeInt("two_day_progress", 0);
    }

    public static void setTwoDayTotalRedEnvelopes(int i) {
        MMKV.defaultMMKV().encode("two_day_total_red_envelopes", i);
    }

    public static int getTwoDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("two_day_total_red_envelopes", 0);
    }

    public static void setTwoDayProgressRedEnvelopes(int i) {
        MMKV.defaultMMKV().encode("two_day_progress_red_envelopes", i);
    }

    public static int getTwoDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("two_day_progress_red_envelopes", 0);
    }

    public static void setThreeDayProgress(int i) {
        MMKV.defaultMMKV().encode("three_day_progress", i);
    }

    public static int getThreeDayProgress() {
        return MMKV.defaultMMKV().decodeInt("three_day_progress", 0);
    }

    public static void setThreeDayTotalRedEnvelopes(int i) {
        MMKV.defaultMMKV().encode("three_day_total_red_envelopes", i);
    }

    public static int getThreeDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("three_day_total_red_envelopes", 0);
    }

    public static void setThreeDayProgressRedEnvelopes(int i) {
        MMKV.defaultMMKV().encode("three_day_progress_red_envelopes", i);
    }

    public static int getThreeDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("three_day_progress_red_envelopes", 0);
    }

    public static int getOneDayProgress() {
        return MMKV.defaultMMKV().decodeInt("one_day_progress", 0);
    }

    public static void setOneDayProgress(int i) {
        MMKV.defaultMMKV().encode("one_day_progress", i);
    }

    public static void setOneDayTotalRedEnvelopes(int i) {
        MMKV.defaultMMKV().encode("one_day_total_red_envelopes", i);
    }

    public static int getOneDayTotalRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("one_day_total_red_envelopes", 0);
    }

    public static void setOneDayProgressRedEnvelopes(int i) {
        MMKV.defaultMMKV().encode("one_day_progress_red_envelopes", i);
    }

    public static int getOneDayProgressRedEnvelopes() {
        return MMKV.defaultMMKV().decodeInt("one_day_progress_red_envelopes", 0);
    }

    public static void setIdiomTodayAnswerTime(int i) {
        MMKV.defaultMMKV().encode("idiom_today_answer_time", i);
    }

    public static int getIdiomTodayAnswerTime() {
        // Returns 0 until setIdiomTodayAnswerTime has written a value; this method does not reset
        // the count by date.
        return MMKV.defaultMMKV().decodeInt("idiom_today_answer_time", 0);
    }

    public static void setIdiomBoxAnswerTime(int i) {
        MMKV.defaultMMKV().encode("idiom_box_answer_time", i);
    }

    public static int getIdiomBoxAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("idiom_box_answer_time", 0);
    }

    public static void setSumCorrectAnswerTime(int i) {
        MMKV.defaultMMKV().encode("sum_correct_answer_time", i);
    }

    public static int getSumCorrectAnswerTime() {
        return MMKV.defaultMMKV().decodeInt("sum_correct_answer_time", 0);
    }

    public static void setQuestionIdsList(List<Long> list) {
        // Stored as JSON text. A null list becomes the string "null", which getQuestionIdsList
        // decodes back to null.
        String json = new Gson().toJson(list);
        MMKV.defaultMMKV().encode("question_ids_list_key", json);
    }

    public static String getTodayRecommendedPlay() {
        return KvStore.getInstance().getString("TODAY_RECOMMENDED_PLAY", "");
    }

    public static void appendTodayRecommendedPlay(String str) {
        // TextUtils.isEmpty covers both null and "", so either input leaves the stored list
        // unchanged.
        if (!TextUtils.isEmpty(str)) {
            String todayRecommendedPlay = getTodayRecommendedPlay();
            // A comma is always added before the new item, even when the stored value is empty.
            // Starting from "", appending "a" and then "b" stores ",a,b", so a split on commas
            // yields an empty first item.
            KvStore.getInstance().putString("TODAY_RECOMMENDED_PLAY", todayRecommendedPlay + "," + str);
        }
    }

    public static void clearTodayRecommendedPlay() {
        // Resets to "" rather than removing the key, which matches the default that
        // getTodayRecommendedPlay returns.
        KvStore.getInstance().putString("TODAY_RECOMMENDED_PLAY", "");
    }

    public static List<Long> getQuestionIdsList() {
        String decodeString = MMKV.defaultMMKV().decodeString("question_ids_list_key");
        if (TextUtils.isEmpty(decodeString)) {
            return null;
        }
        // The anonymous TypeToken subclass keeps the List<Long> element type. With a raw List,
        // Gson would read the numbers back as Doubles.
        return new Gson().fromJson(decodeString, new TypeToken<List<Long>>() {
        }.getType());
    }

    public static boolean isMoneyMotionShow() {
        // Part of a group of one-time flags that default to true and are turned false only by the
        // matching clear method.
        return KvStore.getInstance().getBoolean("MONEYMOTIONSHOW", true);
    }

    public static void clearMoneyMotionShow() {
        KvStore.getInstance().putBoolean("MONEYMOTIONSHOW", false);
    }

    public static boolean isMoneyMotionClick() {
        return KvStore.getInstance().getBoolean("MONEYMOTIONCLICK", true);
    }

    public static void clearMoneyMotionClick() {
        KvStore.getInstance().putBoolean("MONEYMOTIONCLICK", false);
    }

    public static boolean isBubbleMotionClick() {
        return KvStore.getInstance().getBoolean("BUBBLEMOTIONCLICK", true);
    }

    public static void clearBubbleMotionClick() {
        KvStore.getInstance().putBoolean("BUBBLEMOTIONCLICK", false);
    }

    public static void setPermissionReward() {
        KvStore.getInstance().putBoolean("PERMISSION_REWARD", true);
    }

    public static boolean isPermissionReward() {
        return KvStore.getInstance().getBoolean("PERMISSION_REWARD", false);
    }

    public static String getOpenMakeMoneyPageTime() {
        // When never set, this reads as today's date. The date is the one setTimeOpenDzz writes
        // when 多赚赚 is opened (MainActivity), so both pairs use the key TIME_OPEN_DZZ.
        return KvStore.getInstance().getString("TIME_OPEN_DZZ", DateUtil.getNowString("yyyy-MM-dd"));
    }

    public static void setOpenMakeMoneyPageTime(String str) {
        KvStore.getInstance().putString("TIME_OPEN_DZZ", str);
    }

    public static int getAnswerQuestionIndex() {
        return MMKV.defaultMMKV().decodeInt("answer_question_index", 0);
    }

    public static void setAnswerQuestionIndex(int i) {
        MMKV.defaultMMKV().encode("answer_question_index", i);
    }

    public static int getAnswerQuestionPage() {
        // The page defaults to 1 while the index defaults to 0, so a fresh state reads as index 0
        // on page 1.
        return MMKV.defaultMMKV().decodeInt("answer_question_page", 1);
    }

    public static void setAnswerQuestionPage(int i) {
        MMKV.defaultMMKV().encode("answer_question_page", i);
    }

    public static long getPermissionGrantedTimeMs() {
        // -1 means "not recorded", which keeps it distinct from any real millisecond timestamp.
        return KvStore.getInstance().getLong("PERMISSION_GRANTED_TIME_MS", -1L);
    }

    public static void setPermissionGrantedTimeMs(long j) {
        KvStore.getInstance().putLong("PERMISSION_GRANTED_TIME_MS", j);
    }

    public static void setLastApplyTimeMs(long time) {
        KvStore.getInstance().putLong("LASTAPPLYTIMEMSS", time);
    }

    /**
     * 设置提现
     */
    public static void setWithdrawCashed() {
        KvStore.getInstance().putBoolean("IS_WITHDRAW_CASH", true);
    }

    public static boolean isWithdrawCash() {
        // Defaults to false and is only ever set to true, by setWithdrawCashed, so once set it
        // stays true.
        return KvStore.getInstance().getBoolean("IS_WITHDRAW_CASH", false);
    }

    public static boolean isShowNotificationDialog() {
        return KvStore.getInstance().getBoolean("IS_SHOW_NOTIFICATION_DIALOG", false);
    }

    public static void setShowNotificationDialog(boolean z) {
        KvStore.getInstance().putBoolean("IS_SHOW_NOTIFICATION_DIALOG", z);
    }

    public static long getLastGetMoneyTime() {
        return KvStore.getInstance().getLong("LAST_GET_MONEY_TIME", 0L);
    }

    public static void setLastGetMoneyTime(long time) {
        KvStore.getInstance().putLong("LAST_GET_MONEY_TIME", time);
    }

    public static void clearFirstSign() {
        KvStore.getInstance().putBoolean("FIRST_SIGN", false);
    }

    public static boolean isFirstSign() {
        return KvStore.getInstance().getBoolean("FIRST_SIGN", true);
    }

    public static void clearMakeMoneyIsNew() {
        KvStore.getInstance().putBoolean("MAKE_MONEY_IS_NEW", false);
    }

    public static boolean isMakeMoneyNew() {
        return KvStore.getInstance().getBoolean("MAKE_MONEY_IS_NEW", true);
    }

    public static void setClickPlayEntrance() {
        KvStore.getInstance().putBoolean("CLICK_PLAY_ENTRANCE", true);
    }

    /**
     * 设置点击玩法入口的时间
     */
    public static void setClickPlayEntranceTime(String str) {
        KvStore.getInstance().putString("CLICK_PLAY_ENTRANCE_TIME", str);
    }

    /**
     * 获取点击玩法入口的时间
     */
    public static String getClickPlayEntranceTime() {
        // The default is a single space, not an empty string, so TextUtils.isEmpty treats it as
        // non-empty, and it matches no date string until a value is set.
        return KvStore.getInstance().getString("CLICK_PLAY_ENTRANCE_TIME", " ");
    }

    /**
     * 设置当天首次点击圆形气泡的记录
     */
    public static void setClickRoundBubbleFirstInSameDay(String str) {
        KvStore.getInstance().putString("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", str);
    }

    /**
     * 获取当天首次点击圆形气泡的记录
     */
    public static String getClickRoundBubbleFirstInSameDay() {
        // Uses the same single-space default as getClickPlayEntranceTime, with the same effect on
        // emptiness checks and comparisons.
        return KvStore.getInstance().getString("CLICK_ROUND_BUBBLE_FIRST_IN_SAME_DAY", " ");
    }

    public static void setPolicyAgreed() {
        MMKV.defaultMMKV().encode("aree", true);
    }

    public static boolean isPolicyAgreed() {
        // Reads the key "aree" exactly as setPolicyAgreed spells it. The setter only writes true,
        // so once agreement is stored it stays true.
        return MMKV.defaultMMKV().decodeBool("aree", false);
    }

    public static boolean isKepAe() {
        // All four kep_ae accessors open the instance with the same ID and the same second
        // argument, and keep "kep_ae" and "init" as separate keys inside it. An added accessor
        // should open it the same way.
        return MMKV.mmkvWithID("kep_ae", 2).decodeBool("kep_ae", false);
    }

    public static void setKepAe() {
        MMKV.mmkvWithID("kep_ae", 2).encode("kep_ae", true);
    }

    public static void setKepAeInit() {
        MMKV.mmkvWithID("kep_ae", 2).encode("init", true);
    }

    public static boolean isKepAeInit() {
        return MMKV.mmkvWithID("kep_ae", 2).decodeBool("init", false);
    }

    public static boolean isNewRewardTurnTable() {
        return KvStore.getInstance().getBoolean("newRewardTurnTable", true);
    }

    public static void setNewRewardTurnTable(boolean z) {
        KvStore.getInstance().putBoolean("newRewardTurnTable", z);
    }

    public static boolean isNewReward() {
        return KvStore.getInstance().getBoolean("newReward", true);
    }

    public static void clearNewReward() {
        KvStore.getInstance().putBoolean("newReward", false);
    }

    public static boolean isNewBubbleClick() {
        return KvStore.getInstance().getBoolean("newBubbleClick", true);
    }

    public static void clearNewBubbleClick() {
        KvStore.getInstance().putBoolean("newBubbleClick", false);
    }

    public static boolean isNewFlash() {
        return KvStore.getInstance().getBoolean("NEWFLASH", true);
    }

    public static void clearNewFlash() {
        KvStore.getInstance().putBoolean("NEWFLASH", false);
    }

    public static boolean consumeFirstMoneyPageSwitch() {
        // This works the opposite way to the other consume methods: the default is false, so the
        // first call returns false and stores true, and every later call returns true.
        boolean decodeBool = MMKV.defaultMMKV().decodeBool("f_m_p_sw_st", false);
        if (!decodeBool) {
            MMKV.defaultMMKV().encode("f_m_p_sw_st", true);
        }
        return decodeBool;
    }

    public static boolean isNewFlashActive() {
        // Reads NEWFLASH with the same default as isNewFlash, so the two always return the same
        // value, and clearNewFlash turns both false.
        return KvStore.getInstance().getBoolean("NEWFLASH", true);
    }

    public static boolean isNewOpenTab() {
        return KvStore.getInstance().getBoolean("NewOpenTab", true);
    }

    public static void clearNewOpenTab() {
        KvStore.getInstance().putBoolean("NewOpenTab", false);
    }

    public static boolean isFirstInTab() {
        return KvStore.getInstance().getBoolean("FIRST_IN_TAB", true);
    }

    public static void clearFirstInTab() {
        KvStore.getInstance().putBoolean("FIRST_IN_TAB", false);
    }

    public static ConfigResponse getConfig() {
        // There are two separate null checks. The first loads from the current user's cache; the
        // second falls back to a default ConfigResponse that is kept in memory but not saved.
        if (config == null) {
            config = loadUserCache(ConfigResponse.class);
        }
        if (config == null) {
            config = new ConfigResponse();
        }
        return config;
    }

    public static void setConfig(ConfigResponse config2) {
        // With a null argument the memo is cleared, but saveUserCache writes nothing for null. The
        // next getConfig call therefore reloads whatever config was last saved for the current
        // user.
        config = config2;
        saveUserCache(config2);
    }

    public static boolean isActivityEnd() {
        return KvStore.getInstance().getBoolean("is_activity_end", false);
    }

    public static void setIsActivityEnd(boolean z) {
        KvStore.getInstance().putBoolean("is_activity_end", z);
    }

    public static boolean isFirstShowTurntableGuide() {
        // Defaults to true and becomes false only through clearFirstShowTurntableGuide; the key
        // must keep its exact spelling to reach values already stored.
        return KvStore.getInstance().getBoolean("FIRSTSHOWBTURNTABBLEGUIDE", true);
    }

    public static void clearFirstShowTurntableGuide() {
        KvStore.getInstance().putBoolean("FIRSTSHOWBTURNTABBLEGUIDE", false);
    }

    public static void clearShowNewGuide1() {
        KvStore.getInstance().putBoolean("SHOWNEWGUIDE1", false);
    }

    public static void setReceiveRedBag() {
        KvStore.getInstance().putBoolean("IS_RECEIVE_RED_BAG", true);
    }

    public static int getWallpaperTimes() {
        return KvStore.getInstance().getInt("WALLPAPER_TIMES", 0);
    }

    public static void setPreShowTreasureIndex(int i) {
        KvStore.getInstance().putInt("PRESHOWTREASUREINDEX", i);
    }

    public static void setPreShowTreasureIndex2(int i) {
        KvStore.getInstance().putInt("PRESHOWTREASUREINDEX2", i);
    }

    public static int getPreShowTreasureIndex2() {
        // The default -1 signals that nothing has been stored, so 0 remains a valid stored index.
        return KvStore.getInstance().getInt("PRESHOWTREASUREINDEX2", -1);
    }

    public static void setMakeMoneyIsClick() {
        KvStore.getInstance().putBoolean("MAKE_MONEY_IS_CLICK", true);
    }

    public static void clearNewRedFirstPageFirstShow() {
        KvStore.getInstance().putBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW", false);
    }

    public static boolean isNewRedFirstPageFirstShow() {
        // Defaults to true until clearNewRedFirstPageFirstShow stores false; the click flag below
        // follows the same pattern under its own key.
        return KvStore.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_SHOW", true);
    }

    public static void clearNewRedFirstPageFirstClick() {
        KvStore.getInstance().putBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK", false);
    }

    public static boolean isNewRedFirstPageFirstClick() {
        return KvStore.getInstance().getBoolean("NEW_RED_FIRST_PAGE_FIRST_CLICK", true);
    }

    public static void clearNewRedSecondPageFirstShow() {
        KvStore.getInstance().putBoolean("NEW_RED_SECOND_PAGE_FIRST_SHOW", false);
    }

    public static void clearNewRedSecondPageFirstClick() {
        KvStore.getInstance().putBoolean("NEW_RED_SECOND_PAGE_FIRST_CLICK", false);
    }


}
