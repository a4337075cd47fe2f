/*
 * Checks the scythes mod through example.Game, which loads the mod and then has a player at the
 * origin use one item toward iron golems at z 3 and 12. Game returns printed entries in a fixed
 * order: the registry first, the tab second, the use third, then one entry per tick from tick 0,
 * so tick n sits at index n + 3. Tests pick entries by index, so changing how many ticks Game
 * plays or what it prints shifts their expectations.
 */
package net.bralanex.scythes;

import static org.junit.Assert.*;

import example.*;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import org.joml.Matrix4f;
import org.junit.*;

public class ScythesTest {
    /**
     * Reading Game.REGISTRY runs Game's static block, which posts the registry event that binds
     * every holder. A test that read Scythes.THROWN_SCYTHE.get() before that would fail
     * DeferredHolder's null check.
     */
    static final Object LOADED = Game.REGISTRY;
    /**
     * JUnit builds a new instance for each test, so each test gets its own empty server-side
     * level.
     */
    final Level level = new Level(false);

    List<String> play(String item) { return Game.play(level, item); }

    @Test public void loadingRegistersTheItemsEntityTypeAndTab() {
        assertEquals("registered [scythes:scythe, scythes:double_scythe, scythes:logo_item, scythes:thrown_scythe, scythes:scythes_tab] 0.5 0.5", play("scythe").get(0) + " " + Scythes.THROWN_SCYTHE.get().width() + " " + Scythes.THROWN_SCYTHE.get().height());
    }

    @Test public void scythesHitForTheirDamagePlusDiamondsAtTheirSpeed() {
        // If both items come from SwordItem.createAttributes with DIAMOND, its bonus of 3 makes 17
        // and 25 into base damages of 14 and 22. The speeds pass through unchanged.
        assertEquals("Attributes[attackDamage=17.0, attackSpeed=-3.0] Attributes[attackDamage=25.0, attackSpeed=-2.8]", Scythes.DIAMOND_SCYTHE.get().attributes + " " + Scythes.DOUBLE_SCYTHE.get().attributes);
    }

    @Test public void dashHurtsWhatThePlayerTouchesForEightTicks() {
        var lines = play("scythe");
        // With yaw and pitch both 0 the player looks along +z, so the 1.8 push points straight
        // ahead. The -0.0 is getLookAngle's -sin(0), and "(sent)" is printed because hurtMarked
        // was set.
        assertEquals("use scythe: CONSUME, velocity (-0.0, 0.2, 1.8) (sent), cooldown [40]", lines.get(2));
        // Entry 13 is tick 10. With no gravity and 0.91 friction per tick in LivingEntity, ten
        // ticks carry the 1.8 push to 1.8 × (1 − 0.91^10) / 0.09 ≈ 12.2 and the 0.2 lift to 1.4.
        // By then the near golem has lost 40 health and the far one 20.
        assertEquals("tick 10: [player(0.0, 1.4, 12.2) hp 20.0, iron_golem(0.0, 0.0, 3.0) hp 60.0, iron_golem(0.0, 0.0, 12.0) hp 80.0]", lines.get(13));
    }

    @Test public void onlyTheWitherScytheKeyCallsSkeletons() {
        var lines = play("wither_scythe");
        // The wither key gives a cooldown of 100 instead of 40, and by tick 0 three wither
        // skeletons stand 0.8 apart on a diagonal centred on (0, 0.5, 4).
        assertTrue(lines.get(2).endsWith("[100]") && lines.get(3).endsWith("wither_skeleton(-0.8, 0.5, 3.2) hp 20.0, wither_skeleton(0.0, 0.5, 4.0) hp 20.0, wither_skeleton(0.8, 0.5, 4.8) hp 20.0]"));
        var player = (Player) level.entities.get(0);
        var enchantments = player.getItemInHand(InteractionHand.MAIN_HAND).getEnchantments();
        // Only a holder keyed to scythes:wither_scythe may summon, so a key-less holder and one
        // with another path must be passed over without throwing. The cooldown map holds one value
        // per item, so [40] means this use replaced the 90 ticks left from the earlier 100.
        enchantments.clear();
        enchantments.put(new Holder<>(Optional.empty()), 1);
        enchantments.put(new Holder<>(Optional.of(new Holder.Key(ResourceLocation.fromNamespaceAndPath(Scythes.MODID, "other")))), 1);
        Scythes.DIAMOND_SCYTHE.get().use(level, player, InteractionHand.MAIN_HAND);
        assertEquals("[40]", player.getCooldowns().values().toString());
    }

    @Test public void aUseOnTheClientOnlyReturnsSuccess() {
        for (String item : List.of("scythe", "double_scythe")) {
            // On a client level the use changes nothing: sidedSuccess gives SUCCESS, there is no
            // motion and no cooldown, and the tick 10 entry matches tick 0 apart from its label.
            var lines = Game.play(new Level(true), item);
            assertTrue(lines.get(2).equals("use " + item + ": SUCCESS, velocity (0.0, 0.0, 0.0), cooldown []") && lines.get(13).equals(lines.get(3).replace("tick 0:", "tick 10:")));
        }
    }

    @Test public void thrownScytheCutsOutAndBackToItsOwner() {
        var lines = play("double_scythe");
        // Entries 7, 23, 43 and 59 are ticks 4, 20, 40 and 56. The near golem has taken 32 by tick
        // 4, the scythe is at z 10 at both tick 20 and tick 40, and by tick 56 it is back near the
        // player.
        assertTrue(lines.get(2).endsWith("[60]") && lines.get(3).endsWith("scythe(0.0, 1.3, 0.0)]") && lines.get(7).contains("3.0) hp 68.0") && lines.get(23).endsWith("scythe(0.0, 1.3, 10.0)]") && lines.get(43).endsWith("scythe(0.0, 1.3, 10.0)]") && lines.get(59).endsWith("scythe(0.0, 1.5, 0.4)]"));
        // By tick 57 the scythe is gone, the near golem is at 0 because hurt clamps there, and the
        // far golem is untouched.
        assertEquals("tick 57: [player(0.0, 0.0, 0.0) hp 20.0, iron_golem(0.0, 0.0, 3.0) hp 0.0, iron_golem(0.0, 0.0, 12.0) hp 100.0]", lines.get(60));
    }

    @Test public void returningScytheIsRemovedWithNoOwnerOrAtItsOwner() {
        // The owner is a player never added to the level, so it never ticks, but getOwner still
        // returns it because it is not removed. The other scythe, made through the entity type,
        // has no owner.
        var scythe = new Scythes.ThrownScytheEntity(level, EntityType.PLAYER.create(level));
        level.entities.addAll(List.of(Scythes.THROWN_SCYTHE.get().create(level), scythe));
        for (int tick = 0; tick < 40; tick++) level.tick();
        assertEquals(2, level.entities.size());
        // The owned scythe is moved to 0.5 from its owner at the origin, and the next tick must
        // leave the level empty. The printed scythe keeps its last position.
        scythe.setPos(0, 1, 0.5);
        level.tick();
        assertEquals("[] thrown_scythe(0.0, 1.0, 0.5)", level.entities + " " + scythe);
    }

    @Test public void registeredRendererDrawsTheDoubleScytheSpinningFlat() {
        // Entry 64 follows the 61 tick entries. The client level was ticked once and then rendered
        // at partial tick 0.5, hence game time 1.5.
        assertTrue(play("double_scythe").get(64).startsWith("frame at game time 1.5: scythes:double_scythe FIXED, texture scythes:textures/item/dscythe.png") && getClass().getResource("/assets/scythes/textures/item/dscythe.png") != null);
        // The recorded pose must equal, within 1e-5, a lift of 0.25, a 90° turn about X, a 60°
        // spin about Z and a 1.5 scale, applied in that order.
        assertTrue(new Matrix4f().translate(0, 0.25F, 0).rotateX((float) Math.toRadians(90)).rotateZ((float) Math.toRadians(60)).scale(1.5F).equals(Minecraft.getInstance().getItemRenderer().pose, 1e-5F));
    }

    @Test public void tabHoldsBothScythesUnderTheLogo() throws Exception {
        assertEquals("tab creativetab.scythes_tab: icon scythes:logo_item, items [scythes:scythe, scythes:double_scythe]", play("scythe").get(1));
        // The language file must hold the tab key, the enchantment key and each item's name key,
        // and each item also needs a model file.
        String lang = new String(getClass().getResourceAsStream("/assets/scythes/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains("creativetab.scythes_tab") && lang.contains("enchantment.scythes.wither_scythe"));
        for (String item : List.of("scythe", "double_scythe", "logo_item")) assertTrue(lang.contains("\"item.scythes." + item + '"') && getClass().getResource("/assets/scythes/models/item/" + item + ".json") != null);
    }
}
