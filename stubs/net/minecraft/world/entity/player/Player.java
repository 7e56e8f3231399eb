// Plain stand-in for the game's player: health within 0..20, creative and sneaking flags set by the host.
package net.minecraft.world.entity.player;

public class Player {
    public boolean creative, sneaking;
    private float health = 20;

    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0, Math.min(20, health)); }
    public void m_5634_(float amount) { m_21153_(health + amount); }
    public boolean m_7500_() { return creative; }
    public boolean m_6047_() { return sneaking; }
}
