/*
 * List widget of TabEntry rows, each wrapping a TabContent with its click action; the tab button
 * sprites come from the tab_button and tab_button_highlighted textures.
 */
package midetec;

import fun.syterio.utils.ShbuClient;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4280;
import net.minecraft.class_8666;

import org.jspecify.annotations.Nullable;

public class gamepad extends class_4280<TabEntry> {
   static final class_8666 TAB_BUTTON_SPRITES = new class_8666(
      ShbuClient.id("widget/tab_button"), ShbuClient.id("widget/tab_button_highlighted")
   );

   public gamepad(class_310 client, int width, int height, int top, int itemHeight) {
      super(client, width, height, top, itemHeight);
   }

   public void method_48579(class_332 graphics, int mouseX, int mouseY, float deltaTicks) {
      // method_44379 takes this widget's position and size and is paired with method_44380 after
      // drawing, so the two calls must stay balanced around method_25311.
      graphics.method_44379(this.method_46426(), this.method_46427(), this.method_55442(), this.method_55443());
      this.method_25311(graphics, mouseX, mouseY, deltaTicks);
      graphics.method_44380();
   }

   public void addEntry(TabContent content, Runnable onClick, boolean selectDefault) {
      TabEntry entry = new TabEntry(this, content, onClick);
      this.method_25321(entry);
      // Only entries added with selectDefault are passed to method_25313.
      if (selectDefault) {
         this.method_25313(entry);
      }
   }

   public @Nullable class_364 method_25399() {
      return super.method_25336();
   }
}
