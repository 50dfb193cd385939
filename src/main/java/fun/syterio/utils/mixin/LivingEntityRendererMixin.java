/*
 * Wraps the boolean method_74934 of class_1007 so it returns true for any avatar whose UUID is in
 * MarkedUuids, which the UPSIDE_DOWN handler fills; every other avatar gets the original result.
 */
package fun.syterio.utils.mixin;

import com.llamalad7.mixinextras.injector.wrapmethod.WrapMethod;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.minecraft.class_1007;
import net.minecraft.class_11890;
import net.minecraft.class_11901;

import org.spongepowered.asm.mixin.Mixin;

import midetec.MarkedUuids;

@Mixin(class_1007.class)
public class LivingEntityRendererMixin<AvatarlikeEntity extends class_11890 & class_11901> {
    @WrapMethod(method = "method_74934")
    private boolean shbu$makeSomePlayersUpsideDown(AvatarlikeEntity avatar, Operation<Boolean> original) {
        if (MarkedUuids.getMarked().contains(avatar.method_5667())) return true;
        return original.call(avatar);
    }
}
