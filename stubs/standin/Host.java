// Stand-in for the Fabric loader's start: runs the entrypoints in fabric.mod.json and prints what the mod registered.
package standin;

import com.google.gson.*;

import java.io.*;
import java.nio.charset.*;
import java.util.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.creativetab.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.world.item.*;

public final class Host {
    private static String modId;

    private Host() { }

    /** Creates and runs the main entrypoints, then the client ones; later calls do nothing. */
    public static synchronized void load() {
        if (modId != null) {
            return;
        }
        try (Reader reader = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
            modId = mod.get("id").getAsString();
            JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
            // Reads each entry as a plain class name, while Fabric also accepts objects with an
            // adapter and a value; a missing main or client list fails the load here, while Fabric
            // allows it.
            for (JsonElement name : entrypoints.getAsJsonArray("main")) {
                ((ModInitializer) create(name)).onInitialize();
            }
            for (JsonElement name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name)).onInitializeClient();
            }
        } catch (Exception e) { throw new IllegalStateException("The mod failed to load", e); }
    }

    private static Object create(JsonElement className) throws ReflectiveOperationException {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    public static void main(String[] args) {
        load();
        for (Registry<?> registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM,
            BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.MENU)) {
            System.out.println(registry.key().location().path() + ": "
                + registry.keySet().stream().filter(id -> id.namespace().equals(modId)).map(Object::toString).toList());
        }
        List<String> entries = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.REDSTONE_BLOCKS).invoker()
            .modifyOutput(item -> entries.add(new ItemStack(item).getHoverName().getString()));
        System.out.println("Redstone Blocks tab: " + entries);
    }
}
