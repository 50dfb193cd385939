/*
 * Checks the report features end to end: a report sent through the request manager must decode on
 * the server side with every field intact, the reports list must draw each status and open the
 * clicked report, and image updates must merge in a registry until their last part. Agent.start
 * runs the client entrypoints once before the tests, and draw collects the strings a widget draws
 * into a fresh class_332.
 */
package midetec;

import static org.junit.jupiter.api.Assertions.*;

import fun.syterio.utils.ShbuClient;
import host.Agent;
import host.Server;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_11909;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ReportsTest {
    static final class_310 client = class_310.method_1551();

    @BeforeAll
    static void start() {
        Agent.start();
    }

    static Report report(String sender, boolean processed) {
        // A mutable list, because the first test expects nextImageName to grow imageNames from one
        // entry to two.
        return new Report(UUID.randomUUID(), UUID.randomUUID(), sender, "жалоба от " + sender, "читы", "подробно", new ArrayList<>(List.of("img")), 42L, processed);
    }

    static List<String> draw(class_339 widget) {
        class_332 graphics = new class_332();
        widget.method_25394(graphics, 0, 0, 0);
        return graphics.drawn;
    }

    @Test
    void sentReportReadsBackWithItsImageFlag() {
        Report report = report("Вася", true);
        String name = report.nextImageName();
        assertEquals(List.of("img", "report_image_" + report.id + "_2"), report.imageNames);
        assertEquals(report.imageNames.get(1), name);
        // Empties the server's queue first, so get(0) below is this report and not a frame left by
        // an earlier test.
        Server.received();
        ShbuClient.requestManager().sendReport(report, true);
        ReportSend sent = (ReportSend) Server.received().get(0);
        Report back = sent.report();
        assertTrue(sent.sendImage());
        // Compares two lists field by field, so a failure shows which field did not survive the
        // round trip.
        assertEquals(List.of(report.id, report.senderId, report.senderName, report.message, report.category, report.details, report.imageNames, report.createdAt, report.processed),
                List.of(back.id, back.senderId, back.senderName, back.message, back.category, back.details, back.imageNames, back.createdAt, back.processed));
    }

    @Test
    void reportsScreenShowsStatusesAndOpensTheClickedReport() {
        ReportsScreen open = new ReportsScreen(client, 300, 200, 0, List.of(report("Петя", false), report("Вася", true)), false);
        assertTrue(draw(open).containsAll(List.of("От: Петя | Статус: ❌ Не обработан", "От: Вася | Статус: ✔️ Обработан", "Сообщение: жалоба от Вася")));
        // With the last argument set to true, a processed report is labelled Решён instead of
        // Обработан.
        ReportsScreen resolved = new ReportsScreen(client, 300, 200, 0, List.of(report("Вася", true)), true);
        assertTrue(draw(resolved).contains("От: Вася | Статус: ✔️ Решён"));

        // The point (10, 40) lands on the second row, Вася's, as the detail lines checked below
        // show; the click replaces the current screen, which is read back from field_1755.
        open.method_25402(new class_11909(10, 40, 0), false);
        class_332 graphics = new class_332();
        client.field_1755.method_25394(graphics, 0, 0, 0);
        assertEquals(List.of("От: Вася", "Статус: ✔️ Обработан", "Категория: читы", "Сообщение: жалоба от Вася", "Подробности: подробно", "Изображения: img"), graphics.drawn);
    }

    @Test
    void imageUpdatesMergeUntilFinalAndShowTheirProgress() {
        ImageUpdateRegistry registry = new ImageUpdateRegistry();
        UUID id = UUID.randomUUID();
        ImageUpdate first = new ImageUpdate(id, "кот", 1, 3);
        registry.put(first);
        registry.put(new ImageUpdate(id, "кот", 2, 3));
        // The second, non-final update is merged into the stored object instead of replacing it.
        assertSame(first, registry.getUpdates().get(id));
        ImageUpdateList list = new ImageUpdateList(client, 300, 200, 0, 30);
        assertEquals(0, list.addUpdate(first));
        // Progress reads 2 / 3 because the merge updated the very object the list holds.
        assertTrue(draw(list).containsAll(List.of("кот", "Получено: 2 / 3")));
        registry.put(new ImageUpdate(id, "кот", 3, 3));
        assertTrue(registry.getUpdates().isEmpty());
    }
}
