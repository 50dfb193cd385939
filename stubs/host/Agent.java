// Stand-in for the Fabric loader's start: a Java agent that boots Mixin, then runs the client entrypoints.
package host;

import com.google.gson.*;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;
import java.io.*;
import java.lang.instrument.*;
import java.security.ProtectionDomain;
import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Agent {
    private static final String SKIP = "(org/spongepowered|org/objectweb/asm|com/llamalad7|com/google|host)/.*";
    private static boolean started;

    public static void premain(String args, Instrumentation inst) throws Exception {
        PrintStream out = System.out;
        System.setOut(System.err); // before its tests start, stdout is surefire's channel
        IMixinTransformer mixin;
        try {
            MixinBootstrap.init();
            // Entries are read as strings only; Fabric Loader also accepts objects that name a
            // config and an environment.
            for (JsonElement config : mod().getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
            mixin = MixinService.factory.createTransformer();
            MixinExtrasBootstrap.init();
        } finally {
            System.setOut(out);
        }
        ClassLoader app = ClassLoader.getSystemClassLoader();
        inst.addTransformer(new ClassFileTransformer() {
            public byte[] transform(ClassLoader loader, String name, Class<?> old, ProtectionDomain domain, byte[] bytes) {
                if (loader != app || name == null || name.matches(SKIP)) return null;
                try {
                    name = name.replace('/', '.');
                    return mixin.transformClassBytes(name, name, bytes);
                } catch (Throwable t) { // the JVM would drop it silently
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }

    public static synchronized void start() {
        if (started) return;
        started = true;
        try {
            // Only client entrypoints run, each built as a class through its no-argument
            // constructor; Fabric Loader also runs main entrypoints first and accepts method
            // references.
            for (JsonElement entry : mod().getAsJsonObject("entrypoints").getAsJsonArray("client"))
                ((ClientModInitializer) Class.forName(entry.getAsString()).getConstructor().newInstance()).onInitializeClient();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject mod() throws IOException {
        try (Reader in = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"), "UTF-8")) {
            return new JsonParser().parse(in).getAsJsonObject();
        }
    }
}
