// The example: plays the host's part of a short session with the mod on the stand-in game — the
// loader's start, then the server's packets, the pause menu, the votes screen and one answer —
// and prints what each screen draws and each packet the client sends.
package host;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

import fun.syterio.utils.ShbuClient;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import midetec.FlipPacket;
import midetec.HelloServer;
import midetec.ImageTransfer;
import midetec.ImageTransferManager;
import midetec.Packet;
import midetec.PacketTypes;
import midetec.ShowToast;
import midetec.Vote;
import midetec.VoteSettings;
import midetec.VotesUpdate;
import net.minecraft.class_1007;
import net.minecraft.class_11909;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_433;

public final class Example {
    private static final class_310 client = class_310.method_1551();

    public static void main(String[] args) throws Exception {
        Agent.start();
        System.out.println("server: hello_server");
        Server.send(new HelloServer(5, true));
        sent();

        System.out.println("server: show_toast");
        Server.send(new ShowToast("Добро пожаловать!"));
        class_332 toast = new class_332();
        client.method_1566().update(System.currentTimeMillis()).forEach(t -> t.method_1986(toast, client.field_1772, 0));
        System.out.println("toast draws " + toast.drawn);

        System.out.println("server: votes_update with two votes");
        Server.send(new VotesUpdate(List.of(
                new Vote(UUID.randomUUID(), new VoteSettings("Сменить карту?", "на пустыню", 5, false), 3),
                new Vote(UUID.randomUUID(), new VoteSettings("Кикнуть Петю?", "за гриферство", 4, true), 1))));

        UUID player = UUID.randomUUID();
        ByteBuf flip = Unpooled.buffer();
        Packet.writeUuid(flip, player);
        System.out.println("server: upside_down " + player);
        Server.send(new FlipPacket(flip.writeBoolean(true)));
        System.out.println("player is drawn upside down: " + new class_1007<class_1657>().method_74934(new class_1657(player, false)));

        BufferedImage image = new BufferedImage(128, 128, BufferedImage.TYPE_INT_ARGB);
        Random random = new Random(1);
        for (int y = 0; y < 128; y++) for (int x = 0; x < 128; x++) image.setRGB(x, y, random.nextInt());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ImageTransfer transfer = new ImageTransferManager().createTransfer(png.toByteArray(), "screenshot", Map.of());
        System.out.println("server: image_header and " + transfer.getChunks().size() + " image_chunk of " + png.size() + " bytes");
        Server.send(transfer.getHeader());
        transfer.getChunks().forEach(Server::send);
        sent();
        System.out.println("stored image: " + ShbuClient.imageStore().get("screenshot").method_4307() + " px wide");

        client.method_1507(new class_433());
        show();
        System.out.println("press the mod's button");
        click(ShbuClient.shbButton.method_46426() + 1, ShbuClient.shbButton.method_46427() + 1);
        show();
        System.out.println("click the first vote");
        click(200, 40);
        show();
        System.out.println("press \"Да\"");
        click(111, 151);
        sent();
    }

    private static void click(int x, int y) {
        client.field_1755.method_25402(new class_11909(x, y, 0), false);
    }

    private static void show() {
        class_332 graphics = new class_332();
        client.field_1755.method_25394(graphics, 0, 0, 0);
        System.out.println(client.field_1755.getClass().getSimpleName() + " draws " + graphics.drawn);
    }

    private static void sent() {
        for (Packet packet : Server.received()) System.out.println("client sent: " + PacketTypes.byClass(packet.getClass()).id());
    }
}
