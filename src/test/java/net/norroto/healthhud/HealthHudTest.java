/*
 * Drives the mod through GameHost, which loads it against a per-test config folder, and checks the
 * TOML it writes and the draw commands recorded for the HUD and the config screen. Each test
 * starts from fresh defaults because every host loads a new, empty temp folder. The Minecraft
 * singleton, its player and hideGui are shared by all tests and reset before each one. The
 * config-screen tests open the screen, feed it clicks and drags, and then read the frame, the
 * saved file and the HUD.
 */
package net.norroto.healthhud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import host.GameHost;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.norroto.healthhud.client.HealthHudConfigScreen;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HealthHudTest {

    @TempDir
    Path configDir;

    private final Minecraft minecraft = Minecraft.getInstance();

    private GameHost host;

    @BeforeEach
    void loadMod() throws Exception {
        // The temp folder is new for each test, so loading here resets every HealthHudConfig
        // value, including any that an earlier test set.
        host = new GameHost(configDir);
        // Minecraft.getInstance() is one shared object, so its player and hideGui have to be reset
        // here too.
        minecraft.player = new LocalPlayer(13.5F, 20.0F);
        minecraft.options.hideGui = false;
    }

    private String configFile() throws Exception {
        return Files.readString(configDir.resolve("healthhud-client.toml"));
    }

    // Only the buttons are drawn after the preview, so nothing covers it.
    private static boolean previewAt(int x, int y) {
        List<String> frame = GameHost.drawScreen();
        // The two buttons come after the preview, so its text is third from the end. The preview
        // shows 20.0 / 20.0 whatever the player's health is.
        return frame.get(frame.size() - 3).equals("text " + x + "," + y + " #FFFFFF ♥ 20.0 / 20.0 HP");
    }

    private static void drag(Screen screen, int fromX, int fromY, int x, int y) {
        // The drag must begin with a click that the screen accepts. Asserting it makes a missed
        // grab fail here, not later as a wrong position.
        assertTrue(screen.mouseClicked(fromX, fromY, 0));
        screen.mouseDragged(x, y, 0, x - fromX, y - fromY);
        screen.mouseReleased(x, y, 0);
    }

    private void assertSavedAt(int x, int y) throws Exception {
        // The title "Mods" shows that the screen went back to the mod list it was opened from.
        assertEquals("Mods", minecraft.screen.getTitle().text());
        assertTrue(configFile().contains("x_position = " + x + "\n\ty_position = " + y + "\n"));
        // The HUD shows the player's 13.5, not the preview's 20.0, so this checks that the saved
        // position reaches the live HUD.
        assertTrue(host.drawHud().contains("text " + x + "," + y + " #FFFFFF ♥ 13.5 / 20.0 HP"));
    }

    @Test
    void loadingWritesDefaultsThenCorrectsBadValues() throws Exception {
        assertEquals(
                "[\"Health HUD\"]\n\tenabled = true\n\tx_position = 10\n\ty_position = 10\n\tscale = 1.0\n"
                        + "\tshow_background = true\n\tshow_heart = true\n\tdecimal_places = 1\n",
                configFile()
        );

        // Scale 0 is below range and "yes" is not a boolean. The other keys are missing, and this
        // file puts scale first.
        Files.writeString(configDir.resolve("healthhud-client.toml"), "[\"Health HUD\"]\nscale = 0\nenabled = \"yes\"");
        new GameHost(configDir);

        // Scale is clamped to its minimum of 0.25 and enabled falls back to true. Keys keep the
        // file's order and missing ones are added after them.
        assertTrue(configFile().contains("scale = 0.25\n\tenabled = true\n\tx_position = 10\n"));
    }

    @Test
    void hudDrawsHealthAtConfiguredPositionOnBackground() {
        HealthHudConfig.X_POSITION.set(40);

        // The text "♥ 13.5 / 20.0 HP" is 16 characters at 6 pixels, so 96 wide. The fill runs from
        // 40 − 5 = 35 to 40 + 96 + 5 = 141, and from 10 − 4 to 10 + 11.
        assertEquals(List.of("fill 35,6 to 141,21 #99000000", "text 40,10 #FFFFFF ♥ 13.5 / 20.0 HP"), host.drawHud());
    }

    @Test
    void hudDrawsNothingWithoutPlayerWithGuiHiddenOrDisabled() {
        minecraft.player = null;
        // Each of the three cases on its own is enough to draw nothing.
        assertEquals(List.of(), host.drawHud());

        minecraft.player = new LocalPlayer(13.5F, 20.0F);
        minecraft.options.hideGui = true;
        assertEquals(List.of(), host.drawHud());

        minecraft.options.hideGui = false;
        HealthHudConfig.ENABLED.set(false);
        assertEquals(List.of(), host.drawHud());
    }

    @Test
    void modListConfigOpensScreenWithPreviewAndButtons() {
        HealthHudConfig.X_POSITION.set(40);

        assertTrue(host.openConfigScreen() instanceof HealthHudConfigScreen);
        assertTrue(previewAt(40, 10));
        assertTrue(GameHost.drawScreen().containsAll(List.of(
                "text 116,206 #FFFFFF Reset Position",
                "text 256,206 #FFFFFF Done"
        )));
    }

    @Test
    void draggingMovesPreviewInsideScreenOnlyFromPreview() {
        Screen screen = host.openConfigScreen();

        // The point 3,30 is outside the preview box (x 10–106, y 10–26), so this drag must not
        // move it.
        screen.mouseClicked(3, 30, 0);
        screen.mouseDragged(200, 100, 0, 197, 70);
        assertTrue(previewAt(10, 10));

        // The box is 96 by 16 on a 427 by 240 screen.
        drag(screen, 10, 10, 500, 500);
        // The position is clamped to 427 − 96 = 331 and 240 − 16 = 224.
        assertTrue(previewAt(331, 224));
        drag(screen, 331, 224, -50, -50);
        // Negative targets clamp to 0,0.
        assertTrue(previewAt(0, 0));
    }

    @Test
    void resetPositionPutsPreviewBackAtTenTen() {
        drag(host.openConfigScreen(), 10, 10, 200, 100);
        // 120,210 falls on the Reset Position label drawn from 116,206.
        minecraft.screen.mouseClicked(120, 210, 0);
        assertTrue(previewAt(10, 10));
    }

    @Test
    void doneAndEscapeSavePositionAndShowParent() throws Exception {
        drag(host.openConfigScreen(), 10, 10, 120, 60);
        // 260,210 falls on the Done label drawn from 256,206.
        minecraft.screen.mouseClicked(260, 210, 0);
        assertSavedAt(120, 60);

        // The drag starts from 120,60, so the reopened screen must begin at the saved position.
        drag(host.openConfigScreen(), 120, 60, 200, 100);
        // onClose is the Escape path. It must save and go back to the parent just as Done does.
        minecraft.screen.onClose();
        assertSavedAt(200, 100);
    }

    @Test
    void hudFollowsDecimalPlacesHeartBackgroundAndScale() {
        HealthHudConfig.DECIMAL_PLACES.set(0);
        // 13.5 with no decimals is shown as 14.
        assertTrue(host.drawHud().contains("text 10,10 #FFFFFF ♥ 14 / 20 HP"));

        // Scaled, the HUD still lands at the configured screen pixels.
        HealthHudConfig.SCALE.set(2.0);
        HealthHudConfig.X_POSITION.set(100);
        // At scale 2 the text is 12 × 6 × 2 = 144 wide, and the margins double to 10. That gives a
        // fill from 90 to 100 + 144 + 10 = 254, and y from 10 − 8 to 10 + 22.
        assertEquals(List.of("fill 90,2 to 254,32 #99000000", "text 100,10 #FFFFFF ♥ 14 / 20 HP"), host.drawHud());

        HealthHudConfig.DECIMAL_PLACES.set(2);
        HealthHudConfig.SHOW_HEART.set(false);
        HealthHudConfig.SHOW_BACKGROUND.set(false);
        // With both flags off, only the text is drawn, at two decimals.
        assertEquals(List.of("text 100,10 #FFFFFF 13.50 / 20.00 HP"), host.drawHud());
    }
}
