// Replacement for the combat framework's skill data key: one key, compared by identity, with its default.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
    private final T defaultValue;

    public SkillDataKey(T defaultValue) { this.defaultValue = defaultValue; }
    public T getDefaultValue() { return defaultValue; }
}
