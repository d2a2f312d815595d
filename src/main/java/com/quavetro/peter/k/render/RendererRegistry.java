package com.quavetro.peter.k.render;

import java.util.Iterator;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.t;

/**
 * Lookup from the string ids of game objects to the EntityRenderer that draws them. Callers must
 * pass an id exactly as it is registered below.
 */
public class RendererRegistry {

	private final t<String, EntityRenderer> renderers = new t<>();

	/**
	 * Each renderer is built only once here. Any state a renderer keeps in its own fields, such as
	 * PeterRenderer's blink and tilt, belongs to that one instance and not to each GameObject.
	 * Sprite fields stay null until loadAll has run, so loadAll must come before any render call.
	 */
	public RendererRegistry() {
		renderers.a("peter", new PeterRenderer());
		renderers.a("peter-space", new PeterSpaceRenderer());
		renderers.a("shot", new ShotRenderer());
		renderers.a("paratrooper-monkey", new ParatrooperMonkeyRenderer());
		renderers.a("palanque", new PalanqueRenderer());
		renderers.a("house", new House());
		renderers.a("arab-house", new ArabHouseDrawer());
		renderers.a("ptero-mindless-monkey", new PteroMindlessMonkeyRenderer());
		renderers.a("ptero-mindless-free", new PteroMindlessFreeRenderer());
		renderers.a("ptero-mindless", new PteroMindlessRenderer());
		renderers.a("ptero-mindless-cannon", new PteroMindlessCannonRenderer());
		renderers.a("green-dinossaur", new GreenDinosaur());
		renderers.a("enemy-simple-shot", new EnemyShotDrawer());
		renderers.a("plane-monkey", new PlaneMonkeyRenderer());
		renderers.a("mistake-mark", new MistakeMark());
		renderers.a("tank", new TankRenderer());
		renderers.a("enemy-tank-shot", new TankBulletDrawer());
		renderers.a("explosion", new ExplosionDrawer());
		renderers.a("flamethrower-monkey", new FlamethrowerMonkeyRenderer());
		renderers.a("flamethrower-flame", new FlamethrowerFlameRenderer());
		// This id ends in "-renderer", unlike the others, so lookups must use that suffix.
		renderers.a("quick-missle-renderer", new QuickMissleRenderer());
		renderers.a("yellow-car", new YellowCarDrawer());
		renderers.a("red-car", new RedCarRenderer());
		renderers.a("boat", new BoatLongDrawer());
		renderers.a("boat-small", new BoatShortDrawer());
		renderers.a("elasmossaurus-head", new ElasmossaurusHeadDrawer());
		renderers.a("elasmossaurus-neck", new ElasmossaurusNeckDrawer());

		renderers.a("parachute", new ParachuteRenderer());
		renderers.a("airbomb", new Airbomb());
		renderers.a("boatcannon", new BoatCannonDrawer());
		renderers.a("boatcannonsupport", new BoatCannonSupportDrawer());
		renderers.a("helicopter", new Helicopter());
		renderers.a("explosive-barrel", new ExplosiveBarrelDrawer());
		renderers.a("big-explosion", new BigExplosionDrawer());
		renderers.a("extractor", new ExtractorRenderer());
		renderers.a("velociraptor-mindless", new VelociraptorRenderer());
		renderers.a("mounted-police", new MountedPoliceMonkey());
		renderers.a("ground-police", new PoliceMonkey());
		renderers.a("lightpole", new Lightpole());
		renderers.a("palmtree", new PalmTreeRenderer());
		renderers.a("triceratops", new TriceratopsRenderer());
		renderers.a("arabwallrenderer", new DesertWallDrawer());
		renderers.a("lab", new Lab());
		renderers.a("moon", new Moon());
		renderers.a("iceramp", new IceRamp());
		renderers.a("ankylosaur", new AnkylosaurRenderer());
		renderers.a("icewall", new IceTiles());
		renderers.a("icespike", new IceSpike());
		renderers.a("iceblock", new IceBlock());
		renderers.a("vetor", new VectorRenderer());
		renderers.a("vetor-bean", new RayRenderer());
		renderers.a("satellite-entrance", new SatelliteEntranceRenderer());
		renderers.a("bigwhiteexplosion", new LifeBarDrawer());
		renderers.a("frozenmbonkey", new FrozenMonkeyRenderer());
		renderers.a("asteroid-b", new AsteroidLargeDrawer());
		renderers.a("asteroid-m", new AsteroidMediumDrawer());
		renderers.a("asteroid-s", new AsteroidSmallDrawer());
		renderers.a("vetor-capsule", new CapsuleBodyRenderer());
		renderers.a("vector-capsule-shot", new CapsuleAttackDrawer());
		renderers.a("vetor-capsule-integrator", new CapsuleRenderer());
		renderers.a("red-radar", new RedRadarRenderer());
		renderers.a("ice-truck", new CamouflagedTruck());
		renderers.a("black-hole-bomb", new BhbDrawer());
	}

	/**
	 * Give the same string the constructor registered; the ids are not normalised, so a spelling
	 * difference is a different id.
	 */
	public EntityRenderer get(String id) {
		return renderers.a(id);
	}

	/**
	 * Every load reads Assets.gameplayAtlas through AssetManager.get, so the atlas must be fully
	 * loaded before this is called.
	 */
	public void loadAll(AssetManager assets) {
		// The iterator is raw, so each element is cast to EntityRenderer.
		Iterator iterator = renderers.d().a();
		while (iterator.hasNext())
			((EntityRenderer) iterator.next()).load(assets);
	}

}
