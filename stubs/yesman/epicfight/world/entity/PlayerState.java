// Replacement for the combat framework's player state: stamina, skills and event listeners; server side unless the host sets logicalClient.
package yesman.epicfight.world.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class PlayerState {
    private final Player original;
    private final PlayerEventListener eventListener = new PlayerEventListener();
    private final Map<Skill, SkillContainer> skills = new HashMap<>();
    private float stamina = 20;
    private int staminaRegenAwaitTicks;
    public boolean logicalClient;

    public PlayerState(Player original) { this.original = original; }
    public Player getOriginal() { return original; }
    public PlayerEventListener getEventListener() { return eventListener; }
    public boolean isLogicalClient() { return logicalClient; }
    public float getStamina() { return stamina; }
    /**
     * Fixed at 20 in this stub; Epic Fight takes max stamina from the player's max-stamina
     * attribute.
     */
    public float getMaxStamina() { return 20; }
    public boolean hasStamina(float amount) { return stamina >= amount; }
    public SkillContainer getSkill(Skill skill) { return skills.get(skill); }
    public int getStaminaRegenAwaitTicks() { return staminaRegenAwaitTicks; }
    public void setStaminaRegenAwaitTicks(int ticks) { staminaRegenAwaitTicks = ticks; }

    public void consumeForSkill(Skill skill, Skill.Resource resource, float amount) {
        eventListener.triggerEvents(PlayerEventListener.EventType.SKILL_CONSUME_EVENT, new PlayerEventListener.SkillConsumeEvent(skill, resource, amount));
        if (resource == Skill.Resource.STAMINA) stamina = Math.max(0, Math.min(getMaxStamina(), stamina - amount));
    }

    public SkillContainer addSkill(Skill skill) {
        SkillContainer container = new SkillContainer(this);
        skills.put(skill, container);
        skill.onInitiate(container);
        return container;
    }

    public void removeSkill(Skill skill) { skill.onRemoved(skills.remove(skill)); }
}
