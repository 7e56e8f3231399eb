/*
 * Creates the two skill instances shared across the code: VOODOO_MAGIC from its own subclass,
 * DEMONIC_ASCENSION as a plain Skill.
 */
package renvitia.wom.gameasset;

import renvitia.wom.skill.identity.VoodooMagicSkill;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

public class WOMSkills {
    public static final Skill VOODOO_MAGIC = new VoodooMagicSkill(new SkillBuilder<>());
    public static final Skill DEMONIC_ASCENSION = new Skill(new SkillBuilder<>());
}
