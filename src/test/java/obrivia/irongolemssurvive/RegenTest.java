/*
 * Tests golem healing driven by world ticks. A golem set to 50 with setHealth gains 4 every 200
 * ticks with three villagers 2 blocks away, and every 600 ticks with fewer villagers or villagers
 * 25 away. It gains nothing at day time 13000, with villagers 40 away, or when set to 100, and
 * emerald armor makes one gain 8.
 */
package obrivia.irongolemssurvive;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.world.server.ServerWorld;
import obrivia.irongolemssurvive.armors.IronGolemArmorCapability;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RegenTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /** A golem at 50 health, with villagers at the given distance from it. */
    private static IronGolemEntity hurtGolem(ServerWorld world, int villagers, double villagerDistance) {
        IronGolemEntity golem = Game.spawn(world, new IronGolemEntity(world), 0, 0);
        golem.setHealth(50.0F);
        for (int i = 0; i < villagers; i++) Game.spawn(world, new VillagerEntity(world), villagerDistance, i);
        return golem;
    }

    @Test
    void byDayAGolemWithThreeVillagersHealsOnEveryFastInterval() {
        ServerWorld world = new ServerWorld();
        IronGolemEntity golem = hurtGolem(world, 3, 2);

        // Nothing changes at tick 199. At tick 200 the value rises by 4 with four particles, and
        // the next 4 comes at tick 400, so each heal restarts the count.
        Game.tick(world, 199);
        assertEquals(50.0F, golem.func_110143_aJ());
        assertTrue(world.particles.isEmpty());
        Game.tick(world, 1);
        assertEquals(54.0F, golem.func_110143_aJ());
        assertEquals(4, world.particles.size());
        Game.tick(world, 199);
        assertEquals(54.0F, golem.func_110143_aJ());
        Game.tick(world, 1);
        assertEquals(58.0F, golem.func_110143_aJ());
    }

    @Test
    void fewerVillagersThanNeededWithinTheRadiusGiveTheBaseInterval() {
        ServerWorld world = new ServerWorld();
        IronGolemEntity twoNear = hurtGolem(world, 2, 2);
        ServerWorld farWorld = new ServerWorld();
        // Villagers 25 away are outside the radius for the fast interval, yet the golem still
        // heals on the 600-tick base interval.
        IronGolemEntity threeBeyondRadius = hurtGolem(farWorld, 3, 25);

        for (ServerWorld w : new ServerWorld[] {world, farWorld}) Game.tick(w, 599);
        assertEquals(50.0F, twoNear.func_110143_aJ());
        assertEquals(50.0F, threeBeyondRadius.func_110143_aJ());
        for (ServerWorld w : new ServerWorld[] {world, farWorld}) Game.tick(w, 1);
        assertEquals(54.0F, twoNear.func_110143_aJ());
        assertEquals(54.0F, threeBeyondRadius.func_110143_aJ());
    }

    @Test
    void noHealAtNightWithNoVillagerNearOrAtFullHealth() {
        ServerWorld night = new ServerWorld();
        // At day time 13000, three near villagers and a golem at 50 still give no heal.
        night.setDayTime(13000);
        IronGolemEntity inTheDark = hurtGolem(night, 3, 2);
        ServerWorld alone = new ServerWorld();
        IronGolemEntity lonely = hurtGolem(alone, 3, 40);
        ServerWorld healthy = new ServerWorld();
        // A golem set to 100 gets no heal and produces no particles.
        hurtGolem(healthy, 3, 2).setHealth(100.0F);

        for (ServerWorld w : new ServerWorld[] {night, alone, healthy}) Game.tick(w, 600);
        assertEquals(50.0F, inTheDark.func_110143_aJ());
        assertEquals(50.0F, lonely.func_110143_aJ());
        for (ServerWorld w : new ServerWorld[] {night, alone, healthy}) assertTrue(w.particles.isEmpty());
    }

    @Test
    void armorMultipliesTheHeal() {
        ServerWorld world = new ServerWorld();
        IronGolemEntity golem = hurtGolem(world, 3, 2);
        // The type is set straight on the capability without updating stats, and the single
        // 200-tick heal is still 8, twice the plain 4.
        golem.getCapability(IronGolemArmorCapability.IRON_GOLEM_ARMOR).ifPresent(armor -> armor.setArmorType("emerald"));

        Game.tick(world, 200);
        assertEquals(58.0F, golem.func_110143_aJ());
    }
}
