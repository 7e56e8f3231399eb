// Replacement for the combat framework's skill container: one skill of one player, with its data.
package yesman.epicfight.skill;

import yesman.epicfight.world.entity.PlayerState;

public class SkillContainer {
    private final PlayerState executor;
    private final SkillDataManager dataManager = new SkillDataManager();

    public SkillContainer(PlayerState executor) { this.executor = executor; }
    public PlayerState getExecutor() { return executor; }
    public PlayerState getServerExecutor() { return executor; }
    public SkillDataManager getDataManager() { return dataManager; }
}
