// Stand-in for Minecraft's net.minecraft.entity.ai.goal.GoalSelector: starts, ticks and resets a mob's goals.
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

public class GoalSelector {
    private final List<PrioritizedGoal> goals = new ArrayList<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.add(new PrioritizedGoal(priority, goal));
        goals.sort(Comparator.comparingInt(g -> g.priority));
    }

    /** Every goal the selector holds. */
    public Stream<PrioritizedGoal> func_220888_c() {
        return goals.stream();
    }

    public void tick() {
        for (PrioritizedGoal goal : goals) {
            if (goal.running && !goal.func_220772_j().func_75253_b()) {
                goal.running = false;
                goal.func_220772_j().func_75251_c();
            }
        }
        // Flags never block a goal here, so every goal whose start check passes runs at the same
        // time; the game lets only one goal hold each flag.
        for (PrioritizedGoal goal : goals) {
            if (!goal.running && goal.func_220772_j().func_75250_a()) {
                goal.running = true;
                goal.func_220772_j().func_75249_e();
            }
        }
        for (PrioritizedGoal goal : goals) {
            if (goal.running) goal.func_220772_j().func_75246_d();
        }
    }
}
