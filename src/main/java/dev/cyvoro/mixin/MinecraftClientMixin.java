/*
 * Intercepts method_1583 on class_310 at its start. When the mod is enabled and the crosshair
 * target is a field_1332 hit, it checks the held item and the neighbouring block. If the main hand
 * holds a class_1747 item and the block next to the hit face is a class_2401, it cancels the
 * original method. It then hands the hit and the currently selected slot to CyvoRoMod.startCyvoRo.
 */
package dev.cyvoro.mixin;

import dev.cyvoro.CyvoRoMod;

import net.minecraft.class_1268;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2401;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_636;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public abstract class MinecraftClientMixin {

    @Shadow public class_746 field_1724;
    @Shadow public class_239 field_1765;
    @Shadow public class_636 field_1761;

    @Inject(method = "method_1583", at = @At("HEAD"), cancellable = true)
    private void onDoItemUseHead(CallbackInfo ci) {
        // Returning without ci.cancel lets the original method run unchanged.
        if (this.field_1724 == null || this.field_1765 == null || this.field_1761 == null) return;

        if (this.field_1765.method_17783() == class_239.class_240.field_1332) {
            // The type check above is what allows this cast.
            class_3965 hit = (class_3965) this.field_1765;
            class_2338 targetPos = hit.method_17777();
            class_310 client = (class_310) (Object) this;

            if (client.field_1687 == null) return;

            class_1799 mainHandStack = this.field_1724.method_5998(class_1268.field_5808);

            if (CyvoRoMod.enabled) {
                class_1792 item = mainHandStack.method_7909();
                if (item instanceof class_1747) {
                    // Looks at the position adjacent to the hit block on the face reported by
                    // method_17780.
                    class_2338 placePos = targetPos.method_10093(hit.method_17780());
                    class_2680 placeState = client.field_1687.method_8320(placePos);

                    // Replace the vanilla use with the bucket-then-place sequence
                    if (placeState.method_26204() instanceof class_2401) {
                        ci.cancel();
                        // The selected slot is passed as the block slot because it holds the
                        // class_1747 item that was just checked.
                        CyvoRoMod.startCyvoRo(hit, this.field_1724.method_31548().field_7545); 
                    }
                }
            }
        }
    }
}
