package com.makeramen.statistics;

import com.example.libmarketui.bean.BmiResultBean;
import com.example.libmarketui.bean.DrinkBean;

import java.util.HashSet;
import java.util.Set;

/**
 * Health screens' records in {@link KvStore}: today's water, diet and meditation (keys end in the date,
 * so they start again each day), the cup volume and the last BMI input.
 */
public final class HealthStore {

    public static String today() {
        return DateFormatter.format("yyyy-MM-dd");
    }

    public static void addDrink(int ml) {
        KvStore kv = KvStore.getInstance();
        DrinkBean bean = getDrinkBean();
        kv.putInt("drink_value_" + today(), bean.getDrinkValue() + ml);
        kv.putInt("drink_timer_" + today(), bean.getDrinkCount() + 1);
    }

    public static DrinkBean getDrinkBean() {
        KvStore kv = KvStore.getInstance();
        return new DrinkBean(kv.getInt("drink_value_" + today(), 0), kv.getInt("drink_timer_" + today(), 0));
    }

    public static int getCupVolume() {
        return KvStore.getInstance().getInt("cup_volume", 250);
    }

    public static void saveCupVolume(int ml) {
        KvStore.getInstance().putInt("cup_volume", ml);
    }

    public static void addMeditationSecond() {
        KvStore.getInstance().putLong("meditation_seconds_" + today(), getMeditationSeconds() + 1);
    }

    public static long getMeditationSeconds() {
        return KvStore.getInstance().getLong("meditation_seconds_" + today(), 0L);
    }

    /**
     * Today's ticked diet items (an empty set on a new day).
     */
    public static Set<String> getCheckedDiet() {
        return new HashSet<>(KvStore.getInstance().getStringSet("checked_diet_" + today(), new HashSet<String>()));
    }

    public static void saveCheckedDiet(Set<String> items) {
        KvStore.getInstance().putStringSet("checked_diet_" + today(), new HashSet<>(items));
    }

    /**
     * Null until a height and weight were saved.
     */
    public static BmiResultBean getBmiResult() {
        KvStore kv = KvStore.getInstance();
        if (!kv.sp().contains("bmi_height")) {
            return null;
        }
        return new BmiResultBean(kv.getFloat("bmi_height", 0f), kv.getFloat("bmi_weight", 0f));
    }

    public static void saveBmi(double height, double weight) {
        KvStore.getInstance().putFloat("bmi_height", (float) height);
        KvStore.getInstance().putFloat("bmi_weight", (float) weight);
    }
}
