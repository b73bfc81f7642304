// Stand-in for NeoForge's loader and the game: loads the mod, draws frames, opens the config screen.
package host;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class GameHost {
    private final ModContainer container;
    private final RegisterGuiLayersEvent layers = new RegisterGuiLayersEvent();

    // Client @Mod classes get the one container; client @EventBusSubscriber classes join the mod bus.
    public GameHost(Path configDir) throws Exception {
        var modsToml = GameHost.class.getResource("/META-INF/neoforge.mods.toml");
        // Only the first [[mods]] entry is loaded, where NeoForge loads each mod that the file
        // lists.
        String modId = new TomlParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        Files.createDirectories(configDir);
        container = new ModContainer(modId, configDir);
        var modBus = BusBuilder.builder().build();
        Path root = Path.of(modsToml.toURI()).getParent().getParent();

        try (var files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace('/', '.').replace(".class", "");
                Class<?> type = Class.forName(name, false, GameHost.class.getClassLoader());
                Mod mod = type.getAnnotation(Mod.class);
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);

                if (mod != null && mod.value().equals(modId) && List.of(mod.dist()).contains(Dist.CLIENT)) {
                    // Only a constructor taking exactly one ModContainer is called. NeoForge's
                    // loader can also inject the mod event bus and the Dist, in any order.
                    type.getConstructor(ModContainer.class).newInstance(container);
                }

                if (subscriber != null && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                    // Every client subscriber joins the mod bus whatever its bus() says, while
                    // NeoForge puts subscribers on the game bus unless they name MOD.
                    modBus.register(type);
                }
            }
        }

        modBus.post(layers);
    }

    // The mod reads no frame timing, so none is passed.
    public List<String> drawHud() {
        GuiGraphics graphics = new GuiGraphics();
        layers.layers.values().forEach(layer -> layer.render(graphics, null));
        return graphics.drawn;
    }

    public Screen openConfigScreen() {
        Minecraft minecraft = Minecraft.getInstance();
        Screen modList = new Screen(Component.literal("Mods")) {};
        minecraft.setScreen(container.getCustomExtension(IConfigScreenFactory.class).createScreen(minecraft, modList));
        return minecraft.screen;
    }

    public static List<String> drawScreen() {
        GuiGraphics graphics = new GuiGraphics();
        Minecraft.getInstance().screen.render(graphics, 0, 0, 0.0F);
        return graphics.drawn;
    }

    // The README's example. Arguments: health, max health, and the x and y to drag the HUD to.
    public static void main(String[] args) throws Exception {
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.player = new LocalPlayer(Float.parseFloat(args[0]), Float.parseFloat(args[1]));
        int x = Integer.parseInt(args[2]);
        int y = Integer.parseInt(args[3]);
        Path configDir = Path.of("run", "config");
        GameHost host = new GameHost(configDir);
        System.out.println("HUD frame: " + host.drawHud());

        Screen screen = host.openConfigScreen();
        List<String> frame = drawScreen();
        System.out.println("Config screen frame: " + frame);
        int[] preview = find(frame, "HP");
        screen.mouseClicked(preview[0], preview[1], 0);
        screen.mouseDragged(x, y, 0, x - preview[0], y - preview[1]);
        screen.mouseReleased(x, y, 0);
        int[] done = find(frame, "Done");
        screen.mouseClicked(done[0], done[1], 0);

        Path saved = configDir.resolve("healthhud-client.toml");
        System.out.println("Saved " + saved + ":\n" + Files.readString(saved));
        System.out.println("Screen shown: " + minecraft.screen.getTitle().text());
        System.out.println("HUD frame: " + host.drawHud());
    }

    // Where the frame shows the first string that ends with text.
    private static int[] find(List<String> frame, String text) {
        String[] at = frame.stream().filter(line -> line.endsWith(text)).findFirst().orElseThrow().split("[ ,]");
        return new int[] {Integer.parseInt(at[1]), Integer.parseInt(at[2])};
    }
}
