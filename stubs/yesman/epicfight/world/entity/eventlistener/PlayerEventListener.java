// Replacement for the combat framework's per-player event listeners, keyed by event type and UUID.
package yesman.epicfight.world.entity.eventlistener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import yesman.epicfight.skill.Skill;

public class PlayerEventListener {
    private final Map<EventType<?>, Map<UUID, Consumer<?>>> listeners = new HashMap<>();

    private Map<UUID, Consumer<?>> of(EventType<?> type) { return listeners.computeIfAbsent(type, t -> new HashMap<>()); }
    public <T> void addEventListener(EventType<T> type, UUID uuid, Consumer<T> listener) { of(type).put(uuid, listener); }
    public void removeListener(EventType<?> type, UUID uuid) { of(type).remove(uuid); }

    /**
     * Returns nothing here, so a listener cannot cancel the event; Epic Fight's triggerEvents
     * reports whether the event was cancelled.
     */
    @SuppressWarnings("unchecked")
    public <T> void triggerEvents(EventType<T> type, T event) {
        for (Consumer<?> listener : of(type).values()) ((Consumer<T>)listener).accept(event);
    }

    public static class EventType<T> {
        public static final EventType<SkillConsumeEvent> SKILL_CONSUME_EVENT = new EventType<>();
    }

    public static class SkillConsumeEvent {
        private final Skill skill;
        private final Skill.Resource resourceType;
        private final float amount;

        public SkillConsumeEvent(Skill skill, Skill.Resource resourceType, float amount) { this.skill = skill; this.resourceType = resourceType; this.amount = amount; }
        public Skill getSkill() { return skill; }
        public Skill.Resource getResourceType() { return resourceType; }
        public float getAmount() { return amount; }
    }
}
