/*
 * Shows one vote's title and subtitle at double size above two answer buttons; either button sends
 * a VoteAnswerPacket with the vote id and closes the screen. When settings().shaking() is true the
 * text rocks back and forth on a two-second cycle.
 */
package midetec;

import fun.syterio.utils.ShbuClient;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;

public class VoteScreen extends class_437 {
    private final Vote vote;

    public VoteScreen(Vote vote) {
        super(class_2561.method_43470("Голосование"));
        this.vote = vote;
    }

    @Override
    protected void method_25426() {
        int buttonWidth = 80;
        int gap = 20;

        // With buttonWidth=80 and gap=20, "Yes" starts at centre-90 and is 80 wide, ending at
        // centre-10. "No" starts at centre+10, which leaves a 20-pixel gap centred on the screen.
        method_37063(class_4185.method_46430(class_2561.method_43470("Да"), button -> {
            ShbuClient.networking().send(new VoteAnswerPacket(vote.id(), true));
            method_25419();
        }).method_46434(field_22789 / 2 - buttonWidth - gap / 2, field_22790 / 2 + 30, buttonWidth, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Нет"), button -> {
            ShbuClient.networking().send(new VoteAnswerPacket(vote.id(), false));
            method_25419();
        }).method_46434(field_22789 / 2 + gap / 2, field_22790 / 2 + 30, buttonWidth, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // The parent render runs first, so the text is drawn after it.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
        Matrix3x2fStack pose = graphics.method_51448();
        float scale = 2F;
        float x = field_22789 / 2F;
        float y = field_22790 / 2F - 20;
        // Positions are divided by the scale because drawing follows pose.scale(2): on a 400-wide
        // screen x is 200 and centralX 100, which maps back to 200.
        float centralX = x / scale;
        float centralY = y / scale;
        float shake = 0;
        if (vote.settings().shaking()) {
            // Milliseconds modulo 2000 map onto 0 to 2π, so sin * 15 swings between -15 and 15
            // degrees every two seconds before conversion to radians.
            float phase = (float) (System.currentTimeMillis() % 2000) / 2000 * (float) Math.PI * 2;
            float sin = class_3532.method_15374(phase);
            shake = sin * 15;
        }
        // Push and pop keep the scale and rotation from reaching anything drawn after this.
        pose.pushMatrix();
        pose.scale(scale);
        pose.rotateAbout((float) Math.toRadians(shake), centralX, centralY);
        {
            var text = vote.settings().title();
            var width = field_22793.method_1727(text);
            // In scaled units the title is drawn at centralY - 14 and the subtitle at centralY -
            // 6, 8 units apart, which is 16 screen pixels.
            graphics.method_51433(field_22793, text, (int) (centralX - width / 2), (int) (centralY - 4) - 10, 0xFFFFFFFF, true);
        } {
            var text = vote.settings().subtitle();
            var width = field_22793.method_1727(text);
            graphics.method_51433(field_22793, text, (int) (centralX - width / 2), (int) (centralY + 4) - 10, 0xFFAAAAAA, true);
        }
        pose.popMatrix();
    }
}
