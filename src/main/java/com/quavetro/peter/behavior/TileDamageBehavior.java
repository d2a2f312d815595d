/*
 * Damages its entity when it touches a tile. Each tick it probes three points: the bottom-left
 * corner, the bottom middle half a unit lower, and the bottom-right corner. For each probe that
 * lands on a non-empty cell of the map's first layer, it sends an enemy INFLICT_DAMAGE message of
 * 10, so one tick can deliver up to three hits.
 */
package com.quavetro.peter.behavior;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.EntityType;
import com.quavetro.peter.world.World;

public class TileDamageBehavior implements CollisionListener {
	private final Vector2 probe = new Vector2();
	private final String zeroValue = "0";
	private final String damageValue = "10";
	TiledMapTileLayer tiles;

	@Override
	public void onMessage(String message) {

	}

	@Override
	public void onAdded(World world, GameObject entity) {
		if (world.getTiledMap() != null) {
			// The lookup is fetched only here. Without a tile map, tiles stays null and no damage is
			// ever applied.
			tiles = (TiledMapTileLayer) world.getTiledMap().getLayers().get(0);
		}
	}

	@Override
	public void onTick(World world, GameObject entity, float delta) {
		if (tiles != null) {
			probe.set(entity.getBounds().getX(), entity.getBounds().y);
			damageAt(entity);
			probe.set(entity.getBounds().getX()
					+ entity.getBounds().width / 2,
					entity.getBounds().y - 0.5f);
			damageAt(entity);
			probe.set(entity.getBounds().getX() + entity.getBounds().width,
					entity.getBounds().y);
			damageAt(entity);
		}
	}

	private void damageAt(GameObject entity) {
		// Cells are 1.25 units wide, so world x 3.0 gives 3.0 / 1.25 = 2.4, which rounds to column
		// 2.
		Object tile = tiles.getCell(
				MathUtils.round(probe.x / 1.25f),
				MathUtils.round(probe.y / 1.25f));
		if (tile != null) {
			entity.broadcast(
					CollisionType.INFLICT_DAMAGE,
					EntityType.ENEMY.toString(), damageValue, zeroValue,
					zeroValue);
		}

	}
}
