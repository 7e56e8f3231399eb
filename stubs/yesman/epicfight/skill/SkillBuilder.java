// Replacement for the combat framework's skill builder.
package yesman.epicfight.skill;

public class SkillBuilder<T extends Skill> {}
