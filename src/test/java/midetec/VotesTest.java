/*
 * Drives the votes feature through the server side: the pause-menu button, merging of votes
 * updates, the scrolling votes list, the answer packet, status updates and disconnect. All tests
 * share the singleton client and the vote manager, so each test starts with a fresh hello and an
 * empty vote map.
 */
package midetec;

import static org.junit.jupiter.api.Assertions.*;

import fun.syterio.utils.ShbuClient;
import host.Agent;
import host.Server;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.List;
import java.util.UUID;
import java.util.stream.IntStream;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_433;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VotesTest {
    static final class_310 client = class_310.method_1551();

    @BeforeAll
    static void start() {
        Agent.start();
    }

    @BeforeEach
    void hello() {
        // Needed before every test because one test sends HelloServer with false and another
        // disconnects, which hides the button.
        Server.send(new HelloServer(5, true));
        ShbuClient.voteManager().votes().clear();
    }

    static Vote vote(String title, int votes) {
        return new Vote(UUID.randomUUID(), new VoteSettings(title, "про " + title, 5, false), votes);
    }

    static List<String> draw(class_437 screen) {
        class_332 graphics = new class_332();
        screen.method_25394(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    static boolean click(class_437 screen, int x, int y) {
        return screen.method_25402(new class_11909(x, y, 0), false);
    }

    @Test
    void pauseButtonSitsLeftOfReturnToGameAndOpensVotesOverThePauseMenu() {
        class_433 pause = new class_433();
        client.method_1507(pause);
        class_339 back = (class_339) pause.field_33816.get(0);
        // The mod's button sits 24 pixels left of the pause menu's first child, on the same row.
        assertEquals(back.method_46426() - 24, ShbuClient.shbButton.method_46426());
        assertEquals(back.method_46427(), ShbuClient.shbButton.method_46427());
        assertTrue(draw(pause).contains("[syterio-utils:shb_button]"));
        assertTrue(click(pause, ShbuClient.shbButton.method_46426() + 1, ShbuClient.shbButton.method_46427() + 1));
        assertInstanceOf(VotesScreen.class, client.field_1755);
        // Closing the votes screen must bring back the pause screen it was opened over.
        client.field_1755.method_25419();
        assertSame(pause, client.field_1755);
    }

    @Test
    void votesUpdateMergesKnownIdsAndAddsNewOnesInArrivalOrder() {
        Vote a = vote("A", 1), b = vote("B", 2), c = vote("C", 0);
        Server.send(new VotesUpdate(List.of(a, b)));
        Vote known = ShbuClient.voteManager().votes().get(a.id());
        Server.send(new VotesUpdate(List.of(c, new Vote(a.id(), a.settings(), 4))));
        // Keys stay in arrival order: C is appended after B although it came first in the second
        // update, and the update for A keeps A in its place.
        assertEquals(List.of(a.id(), b.id(), c.id()), List.copyOf(ShbuClient.voteManager().votes().keySet()));
        // A known id keeps its object and only takes the new count.
        assertSame(known, ShbuClient.voteManager().votes().get(a.id()));
        assertEquals(4, known.votes());
    }

    @Test
    void votesScreenListsScrollsAndAnswersTheClickedVote() {
        // Seven votes are more than the list shows at once, so the last one stays hidden until the
        // scroll below.
        List<Vote> votes = IntStream.range(0, 7).mapToObj(i -> vote("Голосование " + i, i)).toList();
        Server.send(new VotesUpdate(votes));
        client.method_1507(new VotesScreen(null));
        class_437 screen = client.field_1755;
        List<String> drawn = draw(screen);
        assertTrue(drawn.containsAll(List.of("[syterio-utils:widget/tab_button_highlighted]", "Голосования", "Активные голосования:",
                "Голосование 0", "про Голосование 0", "Голосов: 0 / 5")));
        assertFalse(drawn.contains("Голосование 6"));
        // A negative vertical amount scrolls down far enough for Голосование 6 to be drawn.
        assertTrue(screen.method_25401(200, 100, 0, -10));
        assertTrue(draw(screen).contains("Голосование 6"));

        // After the scroll, the point (200, 200) lands on Голосование 6, as the vote screen below
        // confirms.
        assertTrue(click(screen, 200, 200));
        class_437 voteScreen = client.field_1755;
        assertInstanceOf(VoteScreen.class, voteScreen);
        assertTrue(draw(voteScreen).containsAll(List.of("Голосование 6", "Да", "Нет")));
        Server.received();
        // The point (111, 151) is the Да button; answering closes the screen and leaves none open.
        assertTrue(click(voteScreen, 111, 151));
        assertNull(client.field_1755);
        ByteBuf expected = Unpooled.buffer(), sent = Unpooled.buffer();
        new VoteAnswerPacket(votes.get(6).id(), true).write(expected);
        Server.received().get(0).write(sent);
        // The sent packet is compared by the bytes it writes, so its id and its answer must both
        // match.
        assertEquals(expected, sent);
    }

    @Test
    void voteStatusFillsActiveAndAllVotesByServerEnabled() {
        Server.send(new HelloServer(5, false));
        Vote on = vote("on", 0), off = vote("off", 0);
        Server.send(new VoteStatusUpdate(on, true));
        Server.send(new VoteStatusUpdate(off, false));
        // After a hello with false, a status update with true goes only to activeVotes and one
        // with false goes only to allVotes.
        assertTrue(ShbuClient.activeVotes.containsKey(on.id()) && !ShbuClient.allVotes.containsKey(on.id()));
        assertTrue(ShbuClient.allVotes.containsKey(off.id()) && !ShbuClient.activeVotes.containsKey(off.id()));
        Server.send(new VoteStatusUpdate(on, false));
        assertFalse(ShbuClient.activeVotes.containsKey(on.id()));
        Server.send(new HelloServer(5, true));
        Server.send(new VoteStatusUpdate(off, false));
        // After a hello with true, even a status update with false lands in activeVotes.
        assertTrue(ShbuClient.activeVotes.containsKey(off.id()));
    }

    @Test
    void disconnectHidesTheButtonAndClearsVotes() {
        Server.send(new VotesUpdate(List.of(vote("X", 0))));
        Server.disconnect();
        // Disconnecting clears both button flags and empties the vote map.
        assertFalse(ShbuClient.shbButton.field_22764 || ShbuClient.shbButton.field_22763);
        assertTrue(ShbuClient.voteManager().votes().isEmpty());
    }
}
