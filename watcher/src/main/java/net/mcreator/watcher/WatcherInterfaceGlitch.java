/*
 * While a WatcherEntity1 is near the local player, renames the held item to garbled text, now and
 * then posts a chat line with the operating-system account name, and draws random red or black
 * bars over the hotbar. lastGlitchItem and originalName together remember the one stack whose name
 * was changed and its earlier name. The tick handler uses them to put that name back when a
 * different stack is glitched or when no watcher is in range.
 */
package net.mcreator.watcher;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class WatcherInterfaceGlitch {
    private static final Random RANDOM = new Random();
    /**
     * ItemStack.f_41583_ marks that no stack is tracked; the else branch tests it with m_41619_ to
     * see that nothing needs restoring.
     */
    private static ItemStack lastGlitchItem = ItemStack.f_41583_;
    /**
     * Null means no name was saved, so restoring calls m_41787_ instead of m_41714_ with a saved
     * name.
     */
    private static Component originalName = null;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // Проверяем наличие Вотчера поблизости
        boolean isWatcherNearby = !mc.f_91073_.m_45976_(WatcherEntity1.class, mc.f_91074_.m_20191_().m_82400_(12.0)).isEmpty();

        if (isWatcherNearby) {
            // 1. Глитч имени предмета в руках
            ItemStack currentStack = mc.f_91074_.m_21205_();
            if (!currentStack.m_41619_() && RANDOM.nextInt(40) == 0) {
                // This compares object identity. A different stack object first gets its
                // predecessor restored, then has its own name saved before it is overwritten.
                if (currentStack != lastGlitchItem) {
                    if (originalName != null) lastGlitchItem.m_41714_(originalName); else lastGlitchItem.m_41787_();
                    originalName = currentStack.m_41788_() ? currentStack.m_41786_() : null;
                    lastGlitchItem = currentStack;
                }
                String[] glitchTexts = {"§4§kNULL_REF", "§8§k000.jar", "§0§kERROR", "§4ТВОЁ?"};
                currentStack.m_41714_(Component.m_237113_(glitchTexts[RANDOM.nextInt(glitchTexts.length)]));
            }

            // 2. Сообщение в чат с именем пользователя системы
            if (RANDOM.nextInt(1200) == 0) { // В среднем раз в минуту
                // System.getProperty("user.name") gives the account name of the operating-system
                // user running the client; it is upper-cased here.
                String name = System.getProperty("user.name").toUpperCase();
                mc.f_91074_.m_5661_(Component.m_237113_("§8[Watcher]: §7Target locked: §f" + name), false);
            }
        } else if (!lastGlitchItem.m_41619_()) {
            // Возвращаем имя, когда Вотчер ушел
            if (originalName != null) lastGlitchItem.m_41714_(originalName); else lastGlitchItem.m_41787_();
            originalName = null;
            lastGlitchItem = ItemStack.f_41583_;
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Рисуем артефакты поверх хотбара, если Вотчер рядом
        if (event.getOverlay().id().equals(VanillaGuiOverlay.HOTBAR.id())) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null) return;

            boolean isWatcherNearby = !mc.f_91073_.m_45976_(WatcherEntity1.class, mc.f_91074_.m_20191_().m_82400_(8.0)).isEmpty();

            // A 3 in 10 roll on each hotbar overlay render, so the bars flicker instead of staying
            // put.
            if (isWatcherNearby && RANDOM.nextInt(10) < 3) {
                GuiGraphics graphics = event.getGuiGraphics();
                int screenWidth = mc.m_91268_().m_85445_();
                int screenHeight = mc.m_91268_().m_85446_();

                for (int i = 0; i < 3; i++) {
                    int rx = RANDOM.nextInt(screenWidth);
                    int ry = RANDOM.nextInt(screenHeight);
                    // Each bar is 10 to 59 wide and 2 to 6 tall and starts at a random point on
                    // the screen, so it can run past the right or bottom edge.
                    int rw = RANDOM.nextInt(50) + 10;
                    int rh = RANDOM.nextInt(5) + 2;

                    // Красные или черные блоки глитча
                    int color = RANDOM.nextBoolean() ? 0xAAFF0000 : 0xDD000000;
                    graphics.m_280509_(rx, ry, rx + rw, ry + rh, color);

                    // Иногда рисуем текст поверх глитча
                    if (RANDOM.nextInt(5) == 0) {
                        graphics.m_280488_(mc.f_91062_, "§k000", rx, ry, 0xFFFFFF);
                    }
                }
            }
        }
    }
}
