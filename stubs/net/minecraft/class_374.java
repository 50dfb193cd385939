// Stand-in for Minecraft's ToastManager: keeps toasts with the time each was added, updates their
// visibility with the time since then, and drops the hidden ones.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_374 {
    private final Map<class_368, Long> toasts = new LinkedHashMap<>();

    public void method_1999(class_368 toast) {toasts.put(toast, System.currentTimeMillis());}

    public List<class_368> update(long now) {
        toasts.forEach((toast, added) -> toast.method_61989(this, now - added));
        toasts.keySet().removeIf(toast -> toast.method_61988() == class_368.class_369.field_2209);
        return List.copyOf(toasts.keySet());
    }
}
