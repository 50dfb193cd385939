package midetec;

import java.util.List;

import net.minecraft.class_310;

/**
 * Lists the reports it is given; {@code resolved} marks a list of resolved reports.
 */
public class ReportsScreen extends tun_tun_tun_sahur<gandoms> {
    final boolean resolved;

    public ReportsScreen(class_310 client, int width, int height, int y, List<Report> reports, boolean resolved) {
        super(client, width, height, y, 28);
        this.resolved = resolved;
        reports.forEach(report -> method_25321(new gandoms(this, report)));
    }
}
