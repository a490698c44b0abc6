/*
 * Static registry from owner UUID to the golems summoned for that owner, shared by the wand item,
 * which adds to it, and the event handler, which reads and prunes it. get hands out the live set,
 * so changes made through it alter the registry. Unknown owners get an immutable empty set.
 */
package obrivia.irongolemssurvive.events;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.passive.IronGolemEntity;

public class GolemSummonManager {
    private static final Map<UUID, Set<IronGolemEntity>> GOLEMS = new HashMap<>();

    public static void add(UUID owner, IronGolemEntity golem) {
        GOLEMS.computeIfAbsent(owner, k -> new HashSet<>()).add(golem);
    }

    public static Set<IronGolemEntity> get(UUID owner) {
        return GOLEMS.getOrDefault(owner, Collections.emptySet());
    }

    public static void remove(UUID owner, IronGolemEntity golem) {
        if (GOLEMS.containsKey(owner)) {
            GOLEMS.get(owner).remove(golem);
        }
    }

    public static Collection<Set<IronGolemEntity>> all() {
        return GOLEMS.values();
    }
}
