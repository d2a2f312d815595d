/*
 * Moves its owner in a repeating cycle. Each ATTACKING phase holds still for 10 seconds, then a
 * one-second IDLE glide carries the owner from its current position to a point 4 right of the
 * player's x. The glide heights alternate between 18 and 7.5, starting with 18, and then the owner
 * returns to ATTACKING. onAdded records the start position and enters ATTACKING; attackTimer
 * starts at 0, so the first glide begins on the first tick.
 */
package com.quavetro.peter.behavior;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.quavetro.peter.common.Direction;
import com.quavetro.peter.enemy.GameObject;
import com.quavetro.peter.world.CollisionListener;
import com.quavetro.peter.world.PlayerState;
import com.quavetro.peter.world.World;

public class HoverPatrolBehavior implements CollisionListener {

	private final Vector2 target = new Vector2();
	private final Vector2 origin = new Vector2();
	float attackTimer = 0;
	float idleTimer = 0;
	Direction direction = Direction.LEFT;
	
	public HoverPatrolBehavior() {
	}

	@Override
	public void onAdded(World world, GameObject self) {
		origin.set(self.getBounds().x, self.getBounds().y);
		self.state = PlayerState.ATTACKING;
	}

	@Override
	public void onTick(World world, GameObject self, float delta) {
		switch (self.state) {
		case IDLE:
			idleTimer-=delta;
			// idleTimer runs from 1 down to exactly 0 across the move and is passed to Interpolation.linear with
			// target and origin; the clamp gives a final call with 0.
			idleTimer = Math.max(idleTimer, 0);
			// As idleTimer falls from 1 to 0, the position moves from origin to target. For
			// example, with origin y 18, target y 7.5 and idleTimer 0.25, y = 7.5 + 10.5 * 0.25 =
			// 10.125.
			self.getBounds().setPosition(Interpolation.linear.apply(this.target.x, this.origin.x, idleTimer), Interpolation.linear.apply(this.target.y, this.origin.y, idleTimer));
			
			if(idleTimer <= 0) {
				self.state = PlayerState.ATTACKING;
				attackTimer = 10;
			}
			break;
		case ATTACKING:
			attackTimer-=delta;
			if(attackTimer <= 0) {
				self.state = PlayerState.IDLE;
				this.idleTimer = 1;
				// Direction starts LEFT, which takes the default branch, so the targets go 18,
				// 7.5, 18 and so on. Each glide starts from where the owner stands.
				switch (this.direction) {
				case UP:
					this.direction = Direction.DOWN;
					this.target.set(world.getPlayer().getBounds().x + 4, 7.5f);
					this.origin.set(self.getBounds().x, self.getBounds().y);
					break;
				default:
					this.direction = Direction.UP;
					this.target.set(world.getPlayer().getBounds().x + 4, 18);
					this.origin.set(self.getBounds().x, self.getBounds().y);
					break;
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onMessage(String message) {
	}

}
