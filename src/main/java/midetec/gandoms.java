package midetec;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Row for one Report in ReportsScreen showing the sender, the status and the message; a click
 * opens mne_tak_tak_tak for that report.
 */
public class gandoms extends AbstractEntry<gandoms> {
    private final Report report;

    final ReportsScreen screen;

    public gandoms(ReportsScreen screen, Report report) {
        this.screen = screen;
        this.report = report;
    }

    @Override
    public void render(class_332 graphics, int top, int index, int left, int width, int height, int mouseX, int mouseY, int itemHeight, boolean hovered, float delta) {
        // Processed reports show the resolved or the processed label depending on screen.resolved,
        // and unprocessed ones show the not-processed label.
        String status = report.processed ? (screen.resolved ? "✔️ Решён" : "✔️ Обработан") : "❌ Не обработан";
        graphics.method_27535(screen.field_22740.field_1772, class_2561.method_43470("От: " + report.senderName + " | Статус: " + status), left + 2, top + 2, 0xFFFFFFFF);
        graphics.method_27535(screen.field_22740.field_1772, class_2561.method_43470("Сообщение: " + report.message), left + 2, top + 14, 0xFFAAAAAA);
    }

    public class_2561 method_37006() {
        return null;
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        // The new screen opens before the click is passed on to the parent handler, whose result
        // is returned.
        class_310.method_1551().method_1507(new mne_tak_tak_tak(report));

        return super.method_25402(event, doubleClick);
    }
}
