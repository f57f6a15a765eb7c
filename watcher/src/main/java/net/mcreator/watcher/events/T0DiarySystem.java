/*
 * Spawns story diaries near players and tracks how players find and reread them, using Forge event
 * handlers that share per-player persistent data. On periodic level ticks, each player may get a
 * chest holding either the next dead-player diary in list order or a random evolving note. A
 * cooldown then blocks further spawns for that player. Picking up a named diary bumps per-note
 * read counters that rewrite a note's pages and name. Dead-player diaries instead raise a found
 * counter, either on pickup or the first time a chest showing them is opened, and that counter
 * picks the profile for the next spawn.
 */
package net.mcreator.watcher.events;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class T0DiarySystem {

	private static final String FLAG_DIARY_FOUND = "t0_diary_found";
	private static final String FLAG_DIARY_COOLDOWN = "t0_diary_cooldown";
	/**
	 * Prefix joined with an EVOLVING_NOTES key, e.g. "t0_diary_read_whispering_journal", giving
	 * each note its own read counter per player.
	 */
	private static final String FLAG_READ_COUNT = "t0_diary_read_";
	/**
	 * In ticks; with checks every 36000 ticks it runs 48000 → 12000 → 0, so two checks are skipped
	 * after a spawn.
	 */
	private static final int DIARY_COOLDOWN = 48000;

	private static final Map<UUID, ActiveDiary> ACTIVE_DIARIES = new HashMap<>();

	// ========== МЁРТВЫЕ ИГРОКИ ==========
	private static final List<DeadPlayerProfile> DEAD_PLAYERS = Arrays.asList(
		new DeadPlayerProfile("Alex_1998", "шахтёр", "Копал слишком глубоко.",
			new String[]{
				"День 47: Нашёл плачущий обсидиан.",
				"День 52: Он говорит со мной.",
				"День 58: ОН ЗДЕСЬ."
			}, "Найден в шахте."),

		new DeadPlayerProfile("Lady_Death", "исследователь", "Изучала T0.",
			new String[]{
				"Запись 12: Схрон T0.",
				"Запись 19: Наблюдает.",
				"Запись 25: ОН ПЕРЕДО МНОЙ."
			}, "Исчезла."),

		new DeadPlayerProfile("xX_Builder_Xx", "строитель", "Город скопирован.",
			new String[]{
				"День 30: Копии.",
				"День 40: Я талантлив.",
				"День 44: ПОМОГИТЕ."
			}, "В центре города."),

		new DeadPlayerProfile("SilentObserver", "отшельник", "Жил в лесу.",
			new String[]{
				"Думал, не заметит.",
				"Он пришёл.",
				"Читает мысли."
			}, "Землянка пуста."),

		new DeadPlayerProfile("H3r0br1n3_F4n", "фанатик", "Поклонялся T0.",
			new String[]{
				"Я НАШЁЛ ЕГО!",
				"Строю храм.",
				"Я полезный.",
				"ОН ИДЁТ."
			}, "У алтаря.")
	);

	/**
	 * Profiles are used in list order: a player's found count is the index of the next diary they
	 * can be given, so reordering DEAD_PLAYERS changes the sequence.
	 */
	private static class DeadPlayerProfile {
		final String name;
		final String role;
		final String deathDescription;
		final String deathCircumstances;
		final String[] diaryPages;

		/**
		 * Parameter order puts diaryPages before deathCircumstances, unlike the field order, so
		 * arguments must follow this signature.
		 */
		DeadPlayerProfile(String name, String role, String deathDescription, String[] diaryPages, String deathCircumstances) {
			this.name = name; this.role = role; this.deathDescription = deathDescription;
			this.diaryPages = diaryPages; this.deathCircumstances = deathCircumstances;
		}
	}

	// ========== ЭВОЛЮЦИОНИРУЮЩИЕ ЗАПИСКИ ==========
	private static final Map<String, EvolvingNote> EVOLVING_NOTES = new HashMap<>();

	static {
		// The map key is both the random-pick choice and the suffix of the read-count flag, while
		// the title is what item names are matched against.
		EVOLVING_NOTES.put("diary_nightmare", new EvolvingNote(
			"Дневник кошмаров", "Неизвестный",
			new String[]{
				"{\"text\":\"§e[ДЕНЬ]§r\\n\\nПри свете дня я забываю о нём.\"}",
				"{\"text\":\"§5[НОЧЬ]§r\\n\\nОН ЗДЕСЬ. Я СЛЫШУ ЕГО.\"}"
			},
			EvolvingNoteType.TIME_OF_DAY
		));

		// Four pages match the read-count thresholds in updateEvolvingNoteContent: 1–2, 3–4, 5–9
		// and 10 or more reads.
		EVOLVING_NOTES.put("whispering_journal", new EvolvingNote(
			"Шепчущий дневник", "???",
			new String[]{
				"{\"text\":\"Ты открыл эту книгу. Я наблюдаю.\"}",
				"{\"text\":\"Ты вернулся. Я вижу каждый твой взгляд.\"}",
				"{\"text\":\"§cПЯТЫЙ РАЗ.§r Ты одержим?\"}",
				"{\"text\":\"§5ДЕСЯТЬ.§r §kОни становятся частью коллекции.§r\"}"
			},
			EvolvingNoteType.READ_COUNT
		));

		EVOLVING_NOTES.put("corrupting_page", new EvolvingNote(
			"Истлевающая страница", "T0",
			new String[]{
				"{\"text\":\"Эта страница разрушается.\"}",
				"{\"text\":\"§kТекст искажается.§r\"}",
				"{\"text\":\"§k§lПОЧТИ УНИЧТОЖЕНА.§r\"}",
				"{\"text\":\"§k§lФИНАЛ. ПУСТОТА.§r\"}"
			},
			EvolvingNoteType.READ_COUNT
		));
	}

	// ========== ГЕНЕРАЦИЯ ==========

	@SubscribeEvent
	public static void onWorldTick(TickEvent.LevelTickEvent event) {
		// Handles only the END phase so each level tick is processed once, not twice.
		if (event.phase != TickEvent.Phase.END) return;
		if (event.level.m_5776_()) return;
		if (!(event.level instanceof ServerLevel world)) return;

		// Players are checked once every 36000 ticks
		if (world.m_46467_() % 36000 != 0) return;

		// The predicate accepts every player, so all players returned for this level are
		// considered.
		for (ServerPlayer serverPlayer : world.m_8795_(player -> true)) {
			CompoundTag data = serverPlayer.getPersistentData();

			// The cooldown is kept in ticks and runs down by one check interval per check
			int cooldown = data.m_128451_(FLAG_DIARY_COOLDOWN);
			// A positive cooldown still costs this check even when it drops to zero; the spawn
			// roll only happens on the following check.
			if (cooldown > 0) {
				data.m_128405_(FLAG_DIARY_COOLDOWN, Math.max(0, cooldown - 36000));
				continue;
			}

			// Only about 20% of eligible checks go on to spawn anything.
			if (Math.random() > 0.2) continue;

			int diariesFound = data.m_128451_(FLAG_DIARY_FOUND);
			ItemStack diary;

			// Once all five profiles are used (found count ≥ 5), every spawn is an evolving note;
			// before that, 70% of spawns give the next profile.
			if (diariesFound < DEAD_PLAYERS.size() && Math.random() < 0.7) {
				diary = createDeadPlayerDiary(DEAD_PLAYERS.get(diariesFound));
			} else {
				String[] keys = EVOLVING_NOTES.keySet().toArray(new String[0]);
				// Evolving notes start at read count 0, so the book carries only its initial
				// pages.
				diary = createEvolvingNote(EVOLVING_NOTES.get(keys[world.f_46441_.m_188503_(keys.length)]), 0);
			}

			BlockPos diaryPos = findDiaryLocation(world, serverPlayer.m_20183_());
			// When no spot is found, the cooldown stays unset and the player is rolled for again
			// at the next check.
			if (diaryPos == null) continue;

			placeDiaryInWorld(world, diaryPos, diary, serverPlayer);
			// The cooldown is set only after a diary is actually placed.
			data.m_128405_(FLAG_DIARY_COOLDOWN, DIARY_COOLDOWN);

			serverPlayer.m_213846_(Component.m_237113_("§5§l[T0]: §7Чья-то история ждёт тебя..."));
			serverPlayer.m_213846_(Component.m_237113_("§e§lКоординаты: §fX:" + diaryPos.m_123341_() + " Y:" + diaryPos.m_123342_() + " Z:" + diaryPos.m_123343_()));

			world.m_5594_(null, serverPlayer.m_20183_(), SoundEvents.f_215762_, SoundSource.AMBIENT, 0.4f, 0.3f);
			System.out.println("[T0] Diary: " + diaryPos.m_123341_() + " " + diaryPos.m_123342_() + " " + diaryPos.m_123343_());
		}
	}

	// ========== ПОДБОР ==========

	@SubscribeEvent
	public static void onItemPickup(PlayerEvent.ItemPickupEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;

		ItemStack stack = event.getStack();
		// Only stacks of the diary item type that pass the m_41788_ check are examined; name
		// matching below relies on the displayed name.
		if (stack.m_41720_() == Items.f_42615_ && stack.m_41788_()) {
			String name = stack.m_41786_().getString();
			CompoundTag data = player.getPersistentData();

			for (Map.Entry<String, EvolvingNote> entry : EVOLVING_NOTES.entrySet()) {
				// Matching is by substring of the title in the name, and the break stops at the
				// first note that matches.
				if (name.contains(entry.getValue().title)) {
					String readKey = FLAG_READ_COUNT + entry.getKey();
					int readCount = data.m_128451_(readKey) + 1;
					data.m_128405_(readKey, readCount);

					// TIME_OF_DAY notes are counted but keep their pages; only READ_COUNT notes
					// are rewritten.
					if (entry.getValue().type == EvolvingNoteType.READ_COUNT) {
						updateEvolvingNoteContent(stack, entry.getValue(), readCount);
					}

					// From the tenth pickup on, every further pickup applies the effect again for
					// 100 ticks at amplifier 0.
					if (readCount >= 10) {
						player.m_7292_(new MobEffectInstance(MobEffects.f_216964_, 100, 0));
						player.m_213846_(Component.m_237113_("§5§l[T0]: §cТы слишком глубоко погрузился..."));
					}
					break;
				}
			}

			// "Дневник кошмаров" also contains "Дневник", so the noneMatch check keeps evolving
			// notes from counting as dead-player diaries.
			if ((name.contains("Дневник") || name.contains("МЁРТВ")) && EVOLVING_NOTES.values().stream().noneMatch(note -> name.contains(note.title))) {
				int found = data.m_128451_(FLAG_DIARY_FOUND);
				data.m_128405_(FLAG_DIARY_FOUND, found + 1);
				player.m_213846_(Component.m_237113_("§5§l[T0]: §7Ты нашёл дневник " + (found+1) + "/5"));
			}
		}
	}

	// A diary is placed in a chest and taken from its slots, which fires no pickup: it is found when first seen there
	@SubscribeEvent
	public static void onContainerOpen(PlayerContainerEvent.Open event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;

		for (Slot slot : event.getContainer().f_38839_) {
			ItemStack stack = slot.m_7993_();
			// Slots backed by the player's own Inventory are skipped, so only the opened
			// container's slots are inspected.
			if (slot.f_40218_ instanceof Inventory || stack.m_41720_() != Items.f_42615_ || !stack.m_41788_()) continue;
			String name = stack.m_41786_().getString();
			if ((name.contains("Дневник") || name.contains("МЁРТВ")) && EVOLVING_NOTES.values().stream().noneMatch(note -> name.contains(note.title))
					&& !stack.m_41784_().m_128471_(FLAG_DIARY_FOUND)) {
				// The stack is marked before the counter rises, so a later opening sees it as
				// already found.
				stack.m_41784_().m_128379_(FLAG_DIARY_FOUND, true);
				CompoundTag data = player.getPersistentData();
				int found = data.m_128451_(FLAG_DIARY_FOUND);
				data.m_128405_(FLAG_DIARY_FOUND, found + 1);
				player.m_213846_(Component.m_237113_("§5§l[T0]: §7Ты нашёл дневник " + (found+1) + "/5"));
			}
		}
	}

	/**
	 * Replaces every page with a single page chosen by read count, dropping earlier pages.
	 */
	private static void updateEvolvingNoteContent(ItemStack book, EvolvingNote note, int readCount) {
		CompoundTag tag = book.m_41784_();
		ListTag pages = new ListTag();

		int pageIndex = 0;
		// E.g. readCount 4 gives page 1, 7 gives page 2, and 12 gives page 3; Math.min keeps the
		// index inside shorter page arrays.
		if (readCount >= 10) pageIndex = 3;
		else if (readCount >= 5) pageIndex = 2;
		else if (readCount >= 3) pageIndex = 1;

		pages.add(StringTag.m_129297_(note.pages[Math.min(pageIndex, note.pages.length - 1)]));
		tag.m_128365_("pages", pages);

		if (readCount >= 5) {
			// The rename keeps the title inside the name, so the note is still matched on later
			// pickups.
			book.m_41714_(Component.m_237113_("§5§k||§r §5" + note.title + " §5§k||"));
		}
		if (readCount >= 10) {
			// Applied on every pickup at 10 or more reads, with level 1 each time.
			book.m_41663_(Enchantments.f_44975_, 1);
		}
	}

	// ========== СОЗДАНИЕ ДНЕВНИКОВ ==========

	private static ItemStack createDeadPlayerDiary(DeadPlayerProfile profile) {
		ItemStack book = new ItemStack(Items.f_42615_);
		CompoundTag tag = book.m_41784_();

		// These title, author and generation tags are what the book shows when opened.
		tag.m_128359_("title", "Дневник " + profile.name);
		tag.m_128359_("author", profile.name + " (" + profile.role + ")");
		tag.m_128405_("generation", 0);

		ListTag pages = new ListTag();
		// The layout is a header page, each diary page, a death page and a closing T0 page, e.g. 1
		// + 3 + 2 = 6 pages for the first profile.
		pages.add(StringTag.m_129297_("{\"text\":\"§lДНЕВНИК " + profile.name.toUpperCase() + "§r\\n\\nРоль: " + profile.role + "\\nСтатус: §c§lМЁРТВ§r\\n\\n" + profile.deathDescription + "\"}"));

		for (String page : profile.diaryPages) {
			pages.add(StringTag.m_129297_(page));
		}

		pages.add(StringTag.m_129297_("{\"text\":\"§lСМЕРТЬ:§r\\n\\n" + profile.deathCircumstances + "\"}"));
		pages.add(StringTag.m_129297_("{\"text\":\"§5§lT0:§r\\n\\nЭтот экземпляр был интересен. А ты?\"}"));

		tag.m_128365_("pages", pages);
		// The "(МЁРТВ)" suffix and the "Дневник" word are what the pickup and container handlers
		// detect.
		book.m_41714_(Component.m_237113_("§c§lДневник " + profile.name + " §7(МЁРТВ)"));

		return book;
	}

	private static ItemStack createEvolvingNote(EvolvingNote note, int readCount) {
		ItemStack book = new ItemStack(Items.f_42615_);
		CompoundTag tag = book.m_41784_();

		tag.m_128359_("title", note.title);
		tag.m_128359_("author", note.author);
		tag.m_128405_("generation", 0);

		ListTag pages = new ListTag();
		pages.add(StringTag.m_129297_(note.pages[0]));

		// TIME_OF_DAY notes carry both day and night pages from the start; READ_COUNT notes get
		// later pages only through updateEvolvingNoteContent.
		if (note.type == EvolvingNoteType.TIME_OF_DAY) {
			pages.add(StringTag.m_129297_(note.pages[1]));
		}

		tag.m_128365_("pages", pages);
		// The name contains the title, which the pickup handler matches on.
		book.m_41714_(Component.m_237113_("§5§o" + note.title));

		return book;
	}

	// ========== МЕСТОПОЛОЖЕНИЕ ==========

	private static BlockPos findDiaryLocation(ServerLevel world, BlockPos playerPos) {
		for (int attempts = 0; attempts < 20; attempts++) {
			// Offsets range from -80 to 79 on each axis, so the spot lies within a 160-block
			// square around the player.
			int offsetX = -80 + world.f_46441_.m_188503_(160);
			int offsetZ = -80 + world.f_46441_.m_188503_(160);

			BlockPos pos = playerPos.m_7918_(offsetX, 0, offsetZ);
			// Height comes from the MOTION_BLOCKING_NO_LEAVES heightmap, so leaves do not count as
			// the top surface.
			pos = world.m_5452_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, pos).m_7495_();

			// Solid ground with free space above it
			if (!world.m_8055_(pos).m_60795_() && world.m_8055_(pos.m_7494_()).m_60795_()) {
				return pos;
			}
		}
		// Null after 20 failed attempts; the caller then skips this player.
		return null;
	}

	private static void placeDiaryInWorld(ServerLevel world, BlockPos pos, ItemStack diary, ServerPlayer player) {
		// Flag 3 is passed to each block placement here.
		world.m_7731_(pos, Blocks.f_50222_.m_49966_(), 3);
		world.m_7731_(pos.m_7494_(), Blocks.f_50682_.m_49966_(), 3);

		// The chest sits beside the marker blocks, offset by (1, 0, 0) from the chosen ground
		// spot.
		BlockPos chestPos = pos.m_7918_(1, 0, 0);
		world.m_7731_(chestPos, Blocks.f_50087_.m_49966_(), 3);

		if (world.m_7702_(chestPos) instanceof ChestBlockEntity chest) {
			// The diary goes in slot 0, followed by one item each in slots 1 and 2.
			chest.m_6836_(0, diary);
			chest.m_6836_(1, new ItemStack(Items.f_41951_, 1));
			chest.m_6836_(2, new ItemStack(Items.f_41940_, 1));
		}

		// Fifteen particles centred on the chest's top, spread 0.3 on each axis, at speed 0.01.
		world.m_8767_(ParticleTypes.f_123746_, chestPos.m_123341_() + 0.5, chestPos.m_123342_() + 1, chestPos.m_123343_() + 0.5,
			15, 0.3, 0.3, 0.3, 0.01);
	}

	// ========== СТРУКТУРЫ ==========

	private static class ActiveDiary {
		final BlockPos pos;
		final long spawnTime;
		ActiveDiary(BlockPos pos, long spawnTime) { this.pos = pos; this.spawnTime = spawnTime; }
	}

	private static class EvolvingNote {
		final String title;
		final String author;
		final String[] pages;
		final EvolvingNoteType type;

		EvolvingNote(String title, String author, String[] pages, EvolvingNoteType type) {
			this.title = title; this.author = author; this.pages = pages; this.type = type;
		}
	}

	/**
	 * TIME_OF_DAY notes are built with both pages at once, while READ_COUNT notes have their
	 * content rewritten as read counts grow.
	 */
	private enum EvolvingNoteType { TIME_OF_DAY, READ_COUNT }
}
