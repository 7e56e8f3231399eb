// Replacement for the combat framework's skill base: hooks that do nothing until a skill overrides them.
package yesman.epicfight.skill;

public class Skill {
    /**
     * The builder is ignored here; Epic Fight's Skill reads its settings from it.
     */
    public Skill(SkillBuilder<? extends Skill> builder) {}

    public void onInitiate(SkillContainer container) {}
    public void onRemoved(SkillContainer container) {}
    public void updateContainer(SkillContainer container) {}

    public enum Resource { NONE, STAMINA }
}
