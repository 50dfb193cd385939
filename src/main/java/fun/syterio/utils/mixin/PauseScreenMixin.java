/*
 * Runs at the end of method_20543 on class_433 to place ShbuClient's shared button beside the
 * widget whose message is the menu.returnToGame translation, and records this screen as
 * ShbuClient.pauseScreen.
 */
package fun.syterio.utils.mixin;

import fun.syterio.utils.ShbuClient;

import net.minecraft.class_2561;
import net.minecraft.class_339;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_5250;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class PauseScreenMixin extends class_437 {

    protected PauseScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(
            method = "method_20543",
            at = @At("TAIL")
    )
    private void alignShbButtonToReturnToGame(CallbackInfo ci) {
        class_339 returnToGameButton = null;
        class_5250 title = class_2561.method_43471("menu.returnToGame");
        // Compares each child's message with a freshly built translatable component; the first
        // equal widget wins.
        for (var child : this.field_33816) if (child instanceof class_339 button && button.method_25369().equals(title)) {
            returnToGameButton = button;
            break;
        }
        // Without a match the button is not added and pauseScreen keeps whatever screen it held
        // before.
        if (returnToGameButton != null) {
            ShbuClient.pauseScreen = () -> PauseScreenMixin.this;
            // The button is 20 wide, so an offset of 24 leaves a 4-pixel gap to the left of the
            // return button, and it shares that button's top edge.
            ShbuClient.shbButton.method_46421(returnToGameButton.method_46426() - 24);
            ShbuClient.shbButton.method_46419(returnToGameButton.method_46427());
            this.method_37063(ShbuClient.shbButton);
        }
    }
}
