/*
 * Gives a player skill that turns losses into stamina gains, trading the value read by m_21223_
 * against stamina. A listener added in onInitiate and removed in onRemoved under the same UUID
 * reacts when another skill spends stamina. Each update, the client mirrors the guard key into
 * HOLDING_RMB, and the server handles timer-gated sneaking and the stamina and m_21223_ tracking.
 * The stored CONSUMPTION_VALUE and REGISTERED_HEALTH are compared with live values on every server
 * update, so they must be rewritten after each change this code makes.
 */
package renvitia.wom.skill.identity;

import java.util.UUID;

import net.minecraft.world.entity.player.Player;

import renvitia.wom.gameasset.WOMSkills;
import renvitia.wom.skill.WOMSkillDataKeys;

import yesman.epicfight.client.input.EpicFightKeyMappings;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class VoodooMagicSkill extends Skill {
    /**
     * Fixed key that lets onRemoved take away exactly the listener onInitiate added.
     */
    private static final UUID EVENT_UUID = UUID.fromString("93293c0c-f1a0-4c7c-a794-60e39c6ea740");

    public VoodooMagicSkill(SkillBuilder<? extends Skill> builder) {
        super(builder);
    }

    @Override
    public void onInitiate(SkillContainer container) {
        super.onInitiate(container);
        // When another skill's stamina cost exceeds what the executor has, and m_7500_ is false, a
        // negative cost of 80% of the amount is booked: a cost of 10 gives -8.
        container.getExecutor().getEventListener().addEventListener(PlayerEventListener.EventType.SKILL_CONSUME_EVENT, EVENT_UUID, (event) -> {
            if (event.getResourceType() == Resource.STAMINA && event.getSkill() != this) {
                if (!container.getExecutor().hasStamina(event.getAmount()) && !((Player)container.getExecutor().getOriginal()).m_7500_()) {
                	container.getExecutor().consumeForSkill(this, Resource.STAMINA, -event.getAmount() * 0.8F);
					// The m_21223_ value is re-recorded so the server's REGISTERED_HEALTH
					// comparison starts from the current value.
					container.getDataManager().setDataSync(WOMSkillDataKeys.REGISTERED_HEALTH.get(), ((Player)container.getExecutor().getOriginal()).m_21223_());
                }
            }
        });
    }

    @Override
    public void onRemoved(SkillContainer container) {
        container.getExecutor().getEventListener().removeListener(PlayerEventListener.EventType.SKILL_CONSUME_EVENT, EVENT_UUID);
    }
    
    @Override
    public void updateContainer(SkillContainer container) {
    	super.updateContainer(container);
            // Only the logical client reads the guard key; HOLDING_RMB is synced so the server's
            // sneak check can see it.
            if (container.getExecutor().isLogicalClient()) {
            	if (EpicFightKeyMappings.GUARD.m_90857_()) {
            		container.getDataManager().setDataSync(WOMSkillDataKeys.HOLDING_RMB.get(), true);
            	} else if (container.getDataManager().getDataValue(WOMSkillDataKeys.HOLDING_RMB.get())) {
            		container.getDataManager().setDataSync(WOMSkillDataKeys.HOLDING_RMB.get(), false);
            	}
            }
    	if (!container.getExecutor().isLogicalClient()) {
            // Rewritten to 200 on every server update, so the regen wait is renewed each time.
            container.getServerExecutor().setStaminaRegenAwaitTicks(200);
    	
            // Sneaking trades health for stamina once the timer has run out
            if (container.getExecutor().getStamina() < container.getExecutor().getMaxStamina() && ((Player)container.getExecutor().getOriginal()).m_6047_() && !container.getDataManager().getDataValue(WOMSkillDataKeys.HOLDING_RMB.get())) {
            	// TIMER is not reset here, so once it reaches zero the trade repeats on every
            	// update while the conditions hold.
            	if (container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()) == 0) {
            		if (!((Player)container.getExecutor().getOriginal()).m_7500_() && ((Player)container.getExecutor().getOriginal()).m_21223_() > 0.5) {
            			((Player)container.getExecutor().getOriginal()).m_21153_(((Player)container.getExecutor().getOriginal()).m_21223_() - 0.5F);
            			// With REGISTERED_HEALTH at 20 and m_21223_ now 19.5, this books -(0.5 *
            			// 3) = -1.5 stamina.
            			container.getExecutor().consumeForSkill(this, Resource.STAMINA, -(container.getDataManager().getDataValue(WOMSkillDataKeys.REGISTERED_HEALTH.get()) - ((Player)container.getExecutor().getOriginal()).m_21223_()) * 3);
				// Recording the new value here keeps the check further down from converting the
				// same 0.5 drop a second time at the 0.5 rate.
				container.getDataManager().setDataSync(WOMSkillDataKeys.REGISTERED_HEALTH.get(), ((Player)container.getExecutor().getOriginal()).m_21223_());
				
				if (container.getExecutor().getSkill(WOMSkills.DEMONIC_ASCENSION) != null) {
					// If the DEMONIC_ASCENSION skill is present, its TIMER is raised by 21 for
					// each trade.
					container.getExecutor().getSkill(WOMSkills.DEMONIC_ASCENSION).getDataManager().setDataSync(WOMSkillDataKeys.TIMER.get(), container.getExecutor().getSkill(WOMSkills.DEMONIC_ASCENSION).getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()) + 21);
				}
            		}
            		if (((Player)container.getExecutor().getOriginal()).m_7500_()) {
            			container.getExecutor().consumeForSkill(this, Resource.STAMINA, -1.5F);
					}
            	} else if (container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()) > 0) {
            		container.getDataManager().setDataSync(WOMSkillDataKeys.TIMER.get(), container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()) - 1);
            	}
            } else {
            	// Leaving the sneak conditions raises TIMER back to at least 20, so a fresh
            	// 20-update delay precedes the next trade.
            	if (container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()) < 20) {
            		container.getDataManager().setDataSync(WOMSkillDataKeys.TIMER.get(), 20);
            	}
            }
            
            	// A stamina drop since the last update is passed to m_5634_ at half rate: a drop
            	// from 10 to 6 passes 2.0.
            	if (container.getExecutor().getStamina() < container.getDataManager().getDataValue(WOMSkillDataKeys.CONSUMPTION_VALUE.get())) {
            		((Player)container.getExecutor().getOriginal()).m_5634_((container.getDataManager().getDataValue(WOMSkillDataKeys.CONSUMPTION_VALUE.get()) - container.getExecutor().getStamina()) * 0.5F);
					container.getDataManager().setDataSync(WOMSkillDataKeys.CONSUMPTION_VALUE.get(), container.getExecutor().getStamina());
					}
            	
            	// This also records rises, so only later drops count.
            	if (container.getExecutor().getStamina() != container.getDataManager().getDataValue(WOMSkillDataKeys.CONSUMPTION_VALUE.get())) {
					container.getDataManager().setDataSync(WOMSkillDataKeys.CONSUMPTION_VALUE.get(), container.getExecutor().getStamina());
            	}
					
            	// A fall in m_21223_ is returned as stamina at half rate: going from 20 to 16
            	// books -2.
            	if (((Player)container.getExecutor().getOriginal()).m_21223_() < container.getDataManager().getDataValue(WOMSkillDataKeys.REGISTERED_HEALTH.get())) {
            		container.getExecutor().consumeForSkill(this, Resource.STAMINA, -(container.getDataManager().getDataValue(WOMSkillDataKeys.REGISTERED_HEALTH.get()) - ((Player)container.getExecutor().getOriginal()).m_21223_()) * 0.5F);
					container.getDataManager().setDataSync(WOMSkillDataKeys.REGISTERED_HEALTH.get(), ((Player)container.getExecutor().getOriginal()).m_21223_());
				}
            	// Rises are recorded too, so a later fall is measured from the new level.
            	if (((Player)container.getExecutor().getOriginal()).m_21223_() != container.getDataManager().getDataValue(WOMSkillDataKeys.REGISTERED_HEALTH.get())) {
					container.getDataManager().setDataSync(WOMSkillDataKeys.REGISTERED_HEALTH.get(), ((Player)container.getExecutor().getOriginal()).m_21223_());
            	}
    	}
    }
}
