// Stand-in for Minecraft's net.minecraft.entity.ai.goal.Goal.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }

    private EnumSet<Flag> flags = EnumSet.noneOf(Flag.class);

    public void func_220684_a(EnumSet<Flag> flags) {
        this.flags = EnumSet.copyOf(flags);
    }

    /**
     * All five are abstract here, while in the game only the first is, and the rest have default
     * bodies.
     */
    public abstract boolean func_75250_a();

    public abstract boolean func_75253_b();

    public abstract void func_75249_e();

    public abstract void func_75246_d();

    public abstract void func_75251_c();
}
