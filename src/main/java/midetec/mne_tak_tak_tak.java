/*
 * Draws six labelled fields of a report as text lines, rebuilt on each frame from the report's
 * current fields.
 */
package midetec;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * One report in full.
 */
public class mne_tak_tak_tak extends class_437 {
    private final Report report;

    public mne_tak_tak_tak(Report report) {
        super(class_2561.method_43470("Репорт"));
        this.report = report;
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        super.method_25394(graphics, mouseX, mouseY, delta);
        // The status label is chosen by processed; image names are joined with a comma and a
        // space, and an empty list leaves the label bare.
        String[] lines = {
                "От: " + report.senderName,
                "Статус: " + (report.processed ? "✔️ Обработан" : "❌ Не обработан"),
                "Категория: " + report.category,
                "Сообщение: " + report.message,
                "Подробности: " + report.details,
                "Изображения: " + String.join(", ", report.imageNames)
        };
        // Lines start at 10,10 and step 12 pixels, so the sixth line sits at y 70.
        for (int i = 0; i < lines.length; i++) {
            graphics.method_51433(field_22793, lines[i], 10, 10 + i * 12, 0xFFFFFFFF, true);
        }
    }
}
