/*
 * Declares three monster entity types, runs their setup hooks during common setup and supplies
 * their attribute sets. Each type goes through the private register helper, which delays building
 * until the deferred register fires. The attribute handler reads those same RegistryObjects, so
 * the types must already be registered when attributes are requested. All three share tracking
 * range 64 and update interval 3, and only the first two set a custom client factory.
 */
package net.mcreator.watcher.init;

import net.mcreator.watcher.WatcherEntity1;
import net.mcreator.watcher.entity.T0EntityEntity;
import net.mcreator.watcher.entity.WatcherEntityEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Both listeners need the mod event bus, because common setup and attribute creation are mod-bus
 * events.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WatcherModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "watcher");
	public static final RegistryObject<EntityType<T0EntityEntity>> T_0_ENTITY = register("t_0_entity",
			EntityType.Builder.<T0EntityEntity>m_20704_(T0EntityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(T0EntityEntity::new).m_20719_().m_20699_(0.6F, 2.0F));
	public static final RegistryObject<EntityType<WatcherEntityEntity>> WATCHER_ENTITY = register("watcher_entity",
			EntityType.Builder.<WatcherEntityEntity>m_20704_(WatcherEntityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(WatcherEntityEntity::new).m_20699_(0.6F, 1.8F));
	public static final RegistryObject<EntityType<WatcherEntity1>> WATCHER_ENTITY_1 = register("watcher_entity_1",
			EntityType.Builder.<WatcherEntity1>m_20704_(WatcherEntity1::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).m_20699_(0.6F, 1.8F));

	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The supplier captures the builder and builds it lazily, using the registry name as the
		// type's id. Each builder is used for exactly one entry.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// enqueueWork runs the two init calls on the main thread after parallel setup.
		// WATCHER_ENTITY_1 has no init call here.
		event.enqueueWork(() -> {
			T0EntityEntity.init();
			WatcherEntityEntity.init();
		});
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// Each of the three types registered above gets its attribute set from its own class's
		// createAttributes.
		event.put(T_0_ENTITY.get(), T0EntityEntity.createAttributes().m_22265_());
		event.put(WATCHER_ENTITY.get(), WatcherEntityEntity.createAttributes().m_22265_());
		event.put(WATCHER_ENTITY_1.get(), WatcherEntity1.createAttributes().m_22265_());
	}
}
