/*
 * Runs VoodooMagicSkill against the stub framework and checks five behaviours: its refund of
 * another skill's unaffordable stamina cost, the two-way trades between health and stamina, the
 * trade after twenty sneaking updates, the guard key stopping that trade, and removal ending the
 * refund. JUnit builds a fresh instance per test, so each test starts from 20 health and 20
 * stamina, with both skills added and one voodoo update already run by the @BeforeEach hook.
 */
package renvitia.wom.skill.identity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static renvitia.wom.gameasset.WOMSkills.*;
import static yesman.epicfight.client.input.EpicFightKeyMappings.GUARD;
import static yesman.epicfight.skill.Skill.Resource.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.minecraft.world.entity.player.Player;
import renvitia.wom.skill.WOMSkillDataKeys;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.entity.PlayerState;

class VoodooMagicSkillTest {
    Player player = new Player();
    PlayerState state = new PlayerState(player);
    SkillContainer voodoo = state.addSkill(VOODOO_MAGIC), demonic = state.addSkill(DEMONIC_ASCENSION);

    @BeforeEach
    void update() { update(1); }
    /**
     * Only the voodoo container is updated; DEMONIC_ASCENSION's updateContainer is never called.
     */
    void update(int times) { for (int i = 0; i < times; i++) VOODOO_MAGIC.updateContainer(voodoo); }
    /**
     * Charges DEMONIC_ASCENSION, so every cost made here is another skill's cost as seen by the
     * voodoo skill.
     */
    void consume(float amount) { state.consumeForSkill(DEMONIC_ASCENSION, STAMINA, amount); }
    int timer(SkillContainer container) { return container.getDataManager().getDataValue(WOMSkillDataKeys.TIMER.get()); }

    @Test
    void refundsUnaffordableCostAndSnapshotsHealth() {
        consume(15);
        player.m_21153_(12);
        consume(10);
        // Stamina was 5 after the 15 cost, so 10 is unaffordable; the stub alone would clamp to 0,
        // so 3 shows the refund, and 12 is the health at that charge.
        assertEquals(3, state.getStamina());
        assertEquals(12, (float)voodoo.getDataManager().getDataValue(WOMSkillDataKeys.REGISTERED_HEALTH.get()));
    }

    @Test
    void noRefundForAffordableOtherResourceOwnOrCreative() {
        consume(16);
        consume(4);
        // 4 of 4 is affordable, so there is no refund.
        assertEquals(0, state.getStamina());
        // A negative cost raises stamina, 0 - (-5) = 5, and as the skill's own cost it brings no
        // refund.
        state.consumeForSkill(VOODOO_MAGIC, STAMINA, -5);
        // NONE leaves stamina untouched in the stub and is expected to bring no refund.
        state.consumeForSkill(DEMONIC_ASCENSION, NONE, 10);
        assertEquals(5, state.getStamina());
        // 6 of 5 is unaffordable, but it is the skill's own cost, so stamina clamps to 0.
        state.consumeForSkill(VOODOO_MAGIC, STAMINA, 6);
        assertEquals(0, state.getStamina());
        state.consumeForSkill(VOODOO_MAGIC, STAMINA, -5);
        // In creative an unaffordable 6 of 5 is also charged in full.
        player.creative = true;
        consume(6);
        assertEquals(0, state.getStamina());
    }

    @Test
    void removalDetachesRefund() {
        state.removeSkill(VOODOO_MAGIC);
        consume(15);
        consume(10);
        assertEquals(0, state.getStamina());
    }

    @Test
    void everyUpdateResetsRegenWait() {
        state.setStaminaRegenAwaitTicks(0);
        update(1);
        assertEquals(200, state.getStaminaRegenAwaitTicks());
    }

    @Test
    void sneakingTradesHealthAfterTwentyUpdates() {
        consume(10);
        player.sneaking = true;
        update(20);
        // Twenty sneaking updates give nothing; the 21st moves 0.5 health into 1.5 stamina.
        assertEquals(10, state.getStamina());
        update(1);
        assertEquals(19.5F, player.m_21223_());
        assertEquals(11.5F, state.getStamina());
        // The demonic container's timer is expected at 21, and the voodoo one at 20 after sneaking
        // stops.
        assertEquals(21, timer(demonic));
        player.sneaking = false;
        update(1);
        assertEquals(20, timer(voodoo));
    }

    @Test
    void guardHeldOnClientStopsSneakTrade() {
        consume(10);
        player.sneaking = GUARD.down = state.logicalClient = true;
        update(1);
        state.logicalClient = false;
        // GUARD stays down after the one client update, and the next 21 server updates, still
        // sneaking, are expected to trade nothing.
        update(21);
        assertEquals(10, state.getStamina());
    }

    @Test
    void sneakTradeInCreativeOrAtLowHealthTakesNoHealth() {
        consume(10);
        player.creative = player.sneaking = true;
        update(21);
        // In creative the 21st update still adds 1.5 stamina but takes no health.
        assertEquals(20, player.m_21223_());
        assertEquals(11.5F, state.getStamina());
        player.creative = false;
        player.m_21153_(0.5F);
        update(1);
        assertEquals(0.5F, player.m_21223_());
    }

    @Test
    void staminaDropHealsHalf() {
        player.m_21153_(10);
        update(1);
        consume(6);
        update(1);
        // The cost drops stamina from 20 to 14 between updates, so the next update heals half of
        // that 6: 10 + 3 = 13.
        assertEquals(13, player.m_21223_());
    }

    @Test
    void healthLossGivesHalfAsStamina() {
        consume(10);
        update(1);
        player.m_21153_(16);
        update(1);
        // Health falls from 20 to 16 between updates, so half of the 4 lost is added: 10 + 2 = 12.
        assertEquals(12, state.getStamina());
    }
}
