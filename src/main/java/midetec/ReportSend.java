/*
 * Wraps a report with a sendImage flag. The report writes itself first and the boolean follows,
 * and read takes them in that order, so both sides must agree on the report's own layout.
 */
package midetec;

import io.netty.buffer.ByteBuf;

public class ReportSend implements Packet {
    private Report report;
    private boolean sendImage;

    public ReportSend(Report report, boolean sendImage) {
        this.report = report;
        this.sendImage = sendImage;
    }

    public ReportSend(ByteBuf buf) {read(buf);}

    public void read(ByteBuf buf) {
        report = new Report(buf);
        sendImage = buf.readBoolean();
    }

    @Override
    public void write(ByteBuf buf) {
        report.write(buf);
        buf.writeBoolean(sendImage);
    }

    public Report report() {return report;}
    public boolean sendImage() {return sendImage;}
}
