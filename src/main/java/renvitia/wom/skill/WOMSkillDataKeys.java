/*
 * Declares the skill data keys with their defaults. Each supplier wraps one key made when the
 * class loads, so every get() yields the same key and a value stored under it can be read back.
 */
package renvitia.wom.skill;

import java.util.function.Supplier;

import yesman.epicfight.skill.SkillDataKey;

public class WOMSkillDataKeys {
    public static final Supplier<SkillDataKey<Float>> REGISTERED_HEALTH = key(0F);
    public static final Supplier<SkillDataKey<Boolean>> HOLDING_RMB = key(false);
    public static final Supplier<SkillDataKey<Integer>> TIMER = key(0);
    public static final Supplier<SkillDataKey<Float>> CONSUMPTION_VALUE = key(0F);

    /**
     * Builds the key once; the lambda captures it instead of making a new key on each call.
     */
    private static <T> Supplier<SkillDataKey<T>> key(T defaultValue) {
        SkillDataKey<T> key = new SkillDataKey<>(defaultValue);
        return () -> key;
    }
}
