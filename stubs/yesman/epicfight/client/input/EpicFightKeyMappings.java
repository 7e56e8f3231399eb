// Replacement for the combat framework's key bindings.
package yesman.epicfight.client.input;

import net.minecraft.client.KeyMapping;

public class EpicFightKeyMappings {
    public static final KeyMapping GUARD = new KeyMapping();
}
