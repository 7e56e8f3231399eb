// Plain stand-in for the game server: gives one player both skills and runs VoodooMagicSkill's stages.
package net.minecraft.server;

import static renvitia.wom.gameasset.WOMSkills.*;
import static yesman.epicfight.skill.Skill.Resource.STAMINA;

import net.minecraft.world.entity.player.Player;
import renvitia.wom.skill.WOMSkillDataKeys;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.entity.PlayerState;

/**
 * Runs one player's two skills through fixed stages (updates, sneaking, stamina costs of 16 and
 * 10, and removing VOODOO_MAGIC), printing health, stamina and both timers after each stage.
 */
public class Host {
    static Player player = new Player();
    static PlayerState state = new PlayerState(player);
    static SkillContainer voodoo = state.addSkill(VOODOO_MAGIC), demonic = state.addSkill(DEMONIC_ASCENSION);

    public static void main(String[] args) {
        VOODOO_MAGIC.updateContainer(voodoo);
        print("skills in, one update");
        state.consumeForSkill(DEMONIC_ASCENSION, STAMINA, 16);
        player.sneaking = true;
        for (int i = 0; i < 22; i++) VOODOO_MAGIC.updateContainer(voodoo);
        print("cost of 16, 22 updates sneaking");
        state.consumeForSkill(DEMONIC_ASCENSION, STAMINA, 10);
        print("unaffordable cost of 10");
        state.removeSkill(VOODOO_MAGIC);
        state.consumeForSkill(DEMONIC_ASCENSION, STAMINA, 10);
        print("skill removed, cost of 10");
    }

    static void print(String stage) {
        System.out.printf("%s: health %.1f, stamina %.1f, timers %d/%d%n", stage, player.m_21223_(), state.getStamina(),
            voodoo.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()), demonic.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()));
    }
}
