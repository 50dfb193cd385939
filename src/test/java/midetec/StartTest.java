/*
 * Boots the mod and checks three things: the pause menu gains the mod's button, the button does
 * nothing until a HelloServer packet sets both of its flags, and a marked UUID flips the player in
 * the renderer.
 */
package midetec;

import static org.junit.jupiter.api.Assertions.*;

import fun.syterio.utils.ShbuClient;
import host.Agent;
import host.Server;
import java.util.UUID;
import net.minecraft.class_1007;
import net.minecraft.class_11909;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_433;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startAppliesBothMixinsAndShowsTheButtonOnlyAfterHello() {
        Agent.start();
        class_310 client = class_310.method_1551();
        class_433 pause = new class_433();
        client.method_1507(pause);
        assertTrue(pause.field_33816.contains(ShbuClient.shbButton));
        assertFalse(ShbuClient.shbButton.field_22764 || ShbuClient.shbButton.field_22763);
        // A click on the button while both flags are off must leave the pause screen open.
        pause.method_25402(new class_11909(ShbuClient.shbButton.method_46426() + 1, ShbuClient.shbButton.method_46427() + 1, 0), false);
        assertSame(pause, client.field_1755);

        Server.send(new HelloServer(5, true));
        assertTrue(ShbuClient.shbButton.field_22764 && ShbuClient.shbButton.field_22763);

        UUID marked = UUID.randomUUID();
        MarkedUuids.setMarked(marked, true);
        // The player is built with its own flag false, so true here can only come from the marked
        // UUID.
        assertTrue(new class_1007<class_1657>().method_74934(new class_1657(marked, false)));
    }
}
