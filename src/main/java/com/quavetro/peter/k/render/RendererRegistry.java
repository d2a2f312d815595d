/*
 * Keeps one renderer instance per string id, built once in the constructor; callers look renderers
 * up with get and prepare them all at once with loadAll. Each id is bound to a single shared
 * instance, so any state a renderer keeps in its own fields, such as PeterRenderer's blink and
 * tilt, is shared by every object drawn under that id. loadAll must run, with the gameplay atlas
 * already in the AssetManager, before render is used, because renderers such as PeterRenderer
 * fetch their regions only in load.
 */
package com.quavetro.peter.k.render;

import java.util.Iterator;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.ObjectMap;

public class RendererRegistry {

	/**
	 * Keys are exact, case-sensitive strings; a second put with the same key replaces the earlier
	 * renderer.
	 */
	private final ObjectMap<String, EntityRenderer> renderers = new ObjectMap<>();

	/**
	 * Every id get can resolve is registered here, and an id must match its key exactly, for
	 * example quick-missle-renderer rather than quick-missle.
	 */
	public RendererRegistry() {
		renderers.put("peter", new PeterRenderer());
		renderers.put("peter-space", new PeterSpaceRenderer());
		renderers.put("shot", new ShotRenderer());
		renderers.put("paratrooper-monkey", new ParatrooperMonkeyRenderer());
		renderers.put("palanque", new PalanqueRenderer());
		renderers.put("house", new House());
		renderers.put("arab-house", new ArabHouseDrawer());
		renderers.put("ptero-mindless-monkey", new PteroMindlessMonkeyRenderer());
		renderers.put("ptero-mindless-free", new PteroMindlessFreeRenderer());
		renderers.put("ptero-mindless", new PteroMindlessRenderer());
		renderers.put("ptero-mindless-cannon", new PteroMindlessCannonRenderer());
		renderers.put("green-dinossaur", new GreenDinosaur());
		renderers.put("enemy-simple-shot", new EnemyShotDrawer());
		renderers.put("plane-monkey", new PlaneMonkeyRenderer());
		renderers.put("mistake-mark", new MistakeMark());
		renderers.put("tank", new TankRenderer());
		renderers.put("enemy-tank-shot", new TankBulletDrawer());
		renderers.put("explosion", new ExplosionDrawer());
		renderers.put("flamethrower-monkey", new FlamethrowerMonkeyRenderer());
		renderers.put("flamethrower-flame", new FlamethrowerFlameRenderer());
		renderers.put("quick-missle-renderer", new QuickMissleRenderer());
		renderers.put("yellow-car", new YellowCarDrawer());
		renderers.put("red-car", new RedCarRenderer());
		renderers.put("boat", new BoatLongDrawer());
		renderers.put("boat-small", new BoatShortDrawer());
		renderers.put("elasmossaurus-head", new ElasmossaurusHeadDrawer());
		renderers.put("elasmossaurus-neck", new ElasmossaurusNeckDrawer());

		renderers.put("parachute", new ParachuteRenderer());
		renderers.put("airbomb", new Airbomb());
		renderers.put("boatcannon", new BoatCannonDrawer());
		renderers.put("boatcannonsupport", new BoatCannonSupportDrawer());
		renderers.put("helicopter", new Helicopter());
		renderers.put("explosive-barrel", new ExplosiveBarrelDrawer());
		renderers.put("big-explosion", new BigExplosionDrawer());
		renderers.put("extractor", new ExtractorRenderer());
		renderers.put("velociraptor-mindless", new VelociraptorRenderer());
		renderers.put("mounted-police", new MountedPoliceMonkey());
		renderers.put("ground-police", new PoliceMonkey());
		renderers.put("lightpole", new Lightpole());
		renderers.put("palmtree", new PalmTreeRenderer());
		renderers.put("triceratops", new TriceratopsRenderer());
		renderers.put("arabwallrenderer", new DesertWallDrawer());
		renderers.put("lab", new Lab());
		renderers.put("moon", new Moon());
		renderers.put("iceramp", new IceRamp());
		renderers.put("ankylosaur", new AnkylosaurRenderer());
		renderers.put("icewall", new IceTiles());
		renderers.put("icespike", new IceSpike());
		renderers.put("iceblock", new IceBlock());
		renderers.put("vetor", new VectorRenderer());
		renderers.put("vetor-bean", new RayRenderer());
		renderers.put("satellite-entrance", new SatelliteEntranceRenderer());
		renderers.put("bigwhiteexplosion", new LifeBarDrawer());
		renderers.put("frozenmbonkey", new FrozenMonkeyRenderer());
		renderers.put("asteroid-b", new AsteroidLargeDrawer());
		renderers.put("asteroid-m", new AsteroidMediumDrawer());
		renderers.put("asteroid-s", new AsteroidSmallDrawer());
		renderers.put("vetor-capsule", new CapsuleBodyRenderer());
		renderers.put("vector-capsule-shot", new CapsuleAttackDrawer());
		renderers.put("vetor-capsule-integrator", new CapsuleRenderer());
		renderers.put("red-radar", new RedRadarRenderer());
		renderers.put("ice-truck", new CamouflagedTruck());
		renderers.put("black-hole-bomb", new BhbDrawer());
	}

	/**
	 * Returns the renderer registered under id, or null from ObjectMap when no key matches;
	 * repeated calls return the same instance.
	 */
	public EntityRenderer get(String id) {
		return renderers.get(id);
	}

	/**
	 * Calls load once on every registered renderer with the same AssetManager; the order follows
	 * ObjectMap's iteration, not the order of registration.
	 */
	public void loadAll(AssetManager assets) {
		Iterator<EntityRenderer> iterator = renderers.values().iterator();
		while (iterator.hasNext())
			iterator.next().load(assets);
	}

}
