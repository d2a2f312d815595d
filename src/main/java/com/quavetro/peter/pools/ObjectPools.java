package com.quavetro.peter.pools;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quavetro.peter.enemy.BigExplosion;
import com.quavetro.peter.enemy.EnemySimpleShot;
import com.quavetro.peter.enemy.Explosion;
import com.quavetro.peter.enemy.FlamethrowerFlame;
import com.quavetro.peter.enemy.MistakeMarkEnemy;
import com.quavetro.peter.enemy.VectorCapsuleShot;
import com.quavetro.peter.enemy.VetorBeanEnemy;

/**
 * Pools for short-lived game objects
 */

public class ObjectPools 
{
	/**
	 * Explosion Pool
	 */
	
	private final Pool<Explosion> vector2Pool;
	/**
	 * Holds every Explosion handed out by obtainVector2 until update finds it no longer alive and
	 * returns it to vector2Pool.
	 */
	private final Array<Explosion> vector2Active;
	
	/**
	 * Big explosion Pool
	 */
	
	private final Pool<BigExplosion> offsetPool;
	private final Array<BigExplosion> offsetActive;
	
	/**
	 * Mistake mark Pool
	 */
	
	private final Pool<MistakeMarkEnemy> impulsePool;
	private final Array<MistakeMarkEnemy> impulseActive;

	/**
	 * Flame Pool
	 */
	
	private final Pool<FlamethrowerFlame> rectPool;
	private final Array<FlamethrowerFlame> rectActive;

	/**
	 * Simple shot Pool
	 */
	
	private final Pool<EnemySimpleShot> sizePool;
	private final Array<EnemySimpleShot> sizeActive;
	
	/**
	 * Create the object pools
	 
	 */
	public ObjectPools()
	{
		// newObject runs only when the pool has no free instance; each new one is built with
		// arguments 0,0.
		vector2Pool = new Pool<Explosion>() 
		{
			@Override
			protected Explosion newObject() 
			{
				return new Explosion(0,0);
			}
		};
		
		vector2Active = new Array<Explosion>();
		
		offsetPool = new Pool<BigExplosion>() 
		{
			@Override
			protected BigExplosion newObject() 
			{
				return new BigExplosion(0,0);
			}
		};
		
		offsetActive = new Array<BigExplosion>();
		
		impulsePool = new Pool<MistakeMarkEnemy>() 
		{
			@Override
			protected MistakeMarkEnemy newObject() 
			{
				return new MistakeMarkEnemy(0,0);
			}
		};
		
		impulseActive = new Array<MistakeMarkEnemy>();

		rectPool = new Pool<FlamethrowerFlame>() 
		{
			@Override
			protected FlamethrowerFlame newObject() {
				return new FlamethrowerFlame(0, 0);
			}
		};
		
		rectActive = new Array<FlamethrowerFlame>();

		sizePool = new Pool<EnemySimpleShot>() 
		{
			@Override
			protected EnemySimpleShot newObject() 
			{
				return new EnemySimpleShot(0, 0);
			}
		};
		
		sizeActive = new Array<EnemySimpleShot>();
		
		playerPool = new Pool<VetorBeanEnemy>() 
		{
			@Override
			protected VetorBeanEnemy newObject() {
				return new VetorBeanEnemy(0, 0);
			}
		};
		
		playerActive = new Array<VetorBeanEnemy>();
		
		hitboxPool = new Pool<VectorCapsuleShot>()
		{
			@Override
			protected VectorCapsuleShot newObject() 
			{
				return new VectorCapsuleShot(0, 0);
			}
		};
		
		hitboxActive = new Array<VectorCapsuleShot>();
	}

	/**
	 * Free Impulses
	 */
	
	private void freeImpulses() 
	{
		// Walk backwards so removeIndex does not shift elements still to be visited: removing
		// index 3 of 5 moves index 4 down, and index 4 was already checked.
		for(int i = impulseActive.size - 1; i >= 0; i--)
		{
			MistakeMarkEnemy v = impulseActive.get(i);
			if(!v.isAlive())
			{
				// If the type implements Poolable, free resets it, so nothing may keep using v
				// after this point.
				impulsePool.free(v);
				impulseActive.removeIndex(i);
			}
		}
	}
	
	/**
	 * Free Vector2s
	 */
	
	private void freeVector2s() 
	{
		for(int i = vector2Active.size - 1; i >= 0; i--)
		{
			Explosion v = vector2Active.get(i);
			if(!v.isAlive())
			{
				vector2Pool.free(v);
				vector2Active.removeIndex(i);
			}
		}
	}
	
	/**
	 * Free Offsets
	 */
	
	private void freeOffsets() 
	{
		for(int i = offsetActive.size - 1; i >= 0; i--)
		{
			BigExplosion v = offsetActive.get(i);
			if(!v.isAlive())
			{
				offsetPool.free(v);
				offsetActive.removeIndex(i);
			}
		}
	}
	
	/**
	 * Free rects
	 */

	private void freeRects() 
	{
		for(int i = rectActive.size - 1; i >= 0; i--)
		{
			FlamethrowerFlame v = rectActive.get(i);
			if(!v.isAlive())
			{
				rectPool.free(v);
				rectActive.removeIndex(i);
			}
		}
	}
	
	/**
	 * Free Sizes
	 */
	
	private void freeSizes() 
	{
		for(int i = sizeActive.size - 1; i >= 0; i--)
		{
			EnemySimpleShot v = sizeActive.get(i);
			if(!v.isAlive())
			{
				sizePool.free(v);
				sizeActive.removeIndex(i);
			}
		}
	}

	/**
	 * Free players
	 */
	
	private void freePlayers() 
	{
		for(int i = playerActive.size - 1; i >= 0; i--)
		{
			VetorBeanEnemy v = playerActive.get(i);
			if(!v.isAlive())
			{
				playerPool.free(v);
				playerActive.removeIndex(i);
			}
		}
	}

	/**
	 * Free hitboxes
	 */
	
	private void freeHitboxes() 
	{
		for(int i = hitboxActive.size - 1; i >= 0; i--)
		{
			VectorCapsuleShot v = hitboxActive.get(i);
			if(!v.isAlive())
			{
				hitboxPool.free(v);
				hitboxActive.removeIndex(i);
			}
		}
	}

	/**
	 * Objects return to their pools only here, so if this is not called regularly every obtain
	 * allocates a new instance and the active arrays keep growing.
	 */
	public void update() 
	{
		//return dead objects to their pools
		freeVector2s();
		freeImpulses();
		freeRects();
		freeSizes();
		freeOffsets();
		freePlayers();
		freeHitboxes();
	}

	/**
	 * Pool Getters
	 */
	
	public MistakeMarkEnemy obtainImpulse()
	{
		// The result may be a recycled instance rather than a new one. It is tracked as active
		// before the caller sees it.
		MistakeMarkEnemy v = impulsePool.obtain();
		impulseActive.add(v);
		return v;
	}

	public Explosion obtainVector2() 
	{
		Explosion v = vector2Pool.obtain();
		vector2Active.add(v);
		return v;
	}
	
	public BigExplosion obtainOffset() 
	{
		BigExplosion v = offsetPool.obtain();
		offsetActive.add(v);
		return v;
	}
	
	public FlamethrowerFlame obtainRect() 
	{
		FlamethrowerFlame v = rectPool.obtain();
		rectActive.add(v);
		return v;
	}
	
	public EnemySimpleShot obtainSize() 
	{
		EnemySimpleShot v = sizePool.obtain();
		sizeActive.add(v);
		return v;
	}

	/**
	 * Vector bean Pool
	 */
	
	private final Pool<VetorBeanEnemy> playerPool;
	/**
	 * Declared below the constructor but still assigned there, as every final field must be.
	 */
	private final Array<VetorBeanEnemy> playerActive;

	/**
	 * Capsule shot Pool
	 */
	
	private final Pool<VectorCapsuleShot> hitboxPool;
	private final Array<VectorCapsuleShot> hitboxActive;

	
	public VetorBeanEnemy obtainPlayer() 
	{
		VetorBeanEnemy v = playerPool.obtain();
		playerActive.add(v);
		return v;
	}

	public VectorCapsuleShot obtainHitbox() 
	{
		VectorCapsuleShot v = hitboxPool.obtain();
		hitboxActive.add(v);
		return v;
	}
}
